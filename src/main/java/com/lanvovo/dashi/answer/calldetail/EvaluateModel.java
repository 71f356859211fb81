/*
 * Serializable data holder for one evaluation. It carries its content, id, rank and a list of
 * ReplyBean replies. Each reply holds its own content, id, status value, the evaluate_id it refers
 * to, and create and update times kept as plain strings. All members are plain getters and setters
 * with no checks or conversion, so any field can be null or zero when it was never set.
 */
package com.lanvovo.dashi.answer.calldetail;

import java.io.Serializable;
import java.util.List;

public class EvaluateModel implements Serializable {

    /**
     * Fixed serialVersionUID: changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1870087389311717611L;
    private String content;
    private int id;
    private int rank;
    private List<ReplyBean> reply;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Returns the stored list as is, with no copy. It is null until setReply is called.
     */
    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * ReplyBean must itself be Serializable, because serializing an EvaluateModel also writes each
     * element of its reply list.
     */
    public static class ReplyBean implements Serializable {

        private static final long serialVersionUID = -5428341111087261701L;
        private String content;
        /**
         * Both timestamps are kept as raw strings, and nothing in this class parses or checks
         * their format.
         */
        private String create_time;
        private int evaluate_id;
        private int id;
        private int stauts;
        private String update_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEvaluate_id() {
            return evaluate_id;
        }

        public int getId() {
            return id;
        }

        public int getStauts() {
            return stauts;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEvaluate_id(int evaluate_id) {
            this.evaluate_id = evaluate_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStauts(int stauts) {
            this.stauts = stauts;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }


    }
}
