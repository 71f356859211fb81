/*
 * Holds a shop-cart style push as Gson reads it: a list of help questions, a list of server cards
 * and a duration. Each QuestionModel carries a button label and a title. Gson fills every field
 * from the key in its @SerializedName. A missing key leaves its list null and duration at 0, so
 * readers must null-check before iterating.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMShopCartModel extends IIMBaseModel implements Serializable {

    /**
     * Fixed stream version id; changing it makes instances serialized earlier fail to read with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -6948139772657893528L;

    /**
     * 帮助文档中对应问题列表
     */
    @SerializedName("question")
    @Expose
    private List<QuestionModel> question;

    /**
     * 本场直播的其它测算列表
     */
    @SerializedName("server")
    @Expose
    private List<IMServerCardModel> server;

    /**
     * 时长
     */
    @SerializedName("duration")
    @Expose
    private int duration;


    public int getDuration() {
        return duration;
    }

    public List<QuestionModel> getQuestion() {
        return question;
    }

    public List<IMServerCardModel> getServer() {
        return server;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuestion(List<QuestionModel> question) {
        this.question = question;
    }

    public void setServer(List<IMServerCardModel> server) {
        this.server = server;
    }

    /**
     * Nested static, so it can be built and serialized without an outer instance.
     */
    public static class QuestionModel implements Serializable {

        private static final long serialVersionUID = -1380217063222621163L;
        /**
         * 对应问题的title
         */
        @SerializedName("button")
        @Expose
        private String button;
        /**
         * 用户提问的内容
         */
        @SerializedName("title")
        @Expose
        private String title;

        public String getButton() {
            return button;
        }

        public String getTitle() {
            return title;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
