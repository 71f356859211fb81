/*
 * Carries one teacher card as read by Gson. Keys come from @SerializedName where given and from
 * the Java field names otherwise, and the nested OptionsBean list holds the card's option entries.
 * No field has an initializer, so a key missing from the JSON leaves its field null, 0 or 0.0, and
 * the lists may be null rather than empty. Getters return the stored list references, so changes
 * made through them alter this card.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TopicTeacherCardModel implements Serializable {
    private static final long serialVersionUID = -8336661873919373701L;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("answers")
    @Expose
    private int answerCount;
    private String nickname;
    private String id;
    private String avatar;
    /**
     * Stored as a float here, whereas TopicTeacherModel keeps score as a String.
     */
    private float score;
    private String year;
    /**
     * A list of strings under "academic_sector"; it is null when the key is absent.
     */
    @SerializedName("academic_sector")
    private List<String> academicSector;
    @SerializedName("tag_icon")
    private String tagIcon;

    /**
     * Uses the field name "options" as its key, and each JSON element becomes one OptionsBean.
     */
    private List<OptionsBean> options;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<String> getAcademicSector() {
        return academicSector;
    }

    public void setAcademicSector(List<String> academicSector) {
        this.academicSector = academicSector;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * One option entry; it is Serializable so that the card's options list can be serialized along
     * with the card.
     */
    public static class OptionsBean implements Serializable {
        private static final long serialVersionUID = 7968552147214141964L;
        /**
         * ask : 事业
         * id : 37611408468836352
         * tag_id : 3
         */

        private String ask;
        /**
         * Held as a String, so a long id such as the sample 37611408468836352 passes through digit
         * for digit.
         */
        private String id;
        @SerializedName("tag_id")
        private String tagId;
        /**
         * Neither sort nor status appears in the sample above; they read the keys "sort" and
         * "status" and stay 0 when absent.
         */
        private int sort;
        private int status;

        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }
}
