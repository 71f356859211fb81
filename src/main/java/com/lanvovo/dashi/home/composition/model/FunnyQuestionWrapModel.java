/*
 * Holds a quiz question with its answer options as Gson reads it from JSON and as Java
 * serialization stores it. Each field maps from a snake_case key through @SerializedName. answerId
 * and hadAnswerId come from separate keys, and no code here links them. AnswerItem carries one
 * option as a name and an id.
 */
package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FunnyQuestionWrapModel implements Serializable {

    private static final long serialVersionUID = -8761067533455740913L;

    /**
     * answer_id and had_answer_id are distinct JSON keys; nothing in this class copies one into
     * the other.
     */
    @SerializedName("answer_id")
    private String answerId;
    @SerializedName("answer_list")
    private List<AnswerItem> answerList;
    @SerializedName("had_answer_id")
    private String hadAnswerId;
    @SerializedName("question_id")
    private String questionId;
    @SerializedName("question_name")
    private String questionName;
    @SerializedName("tip")
    private String tip;

    public String getAnswerId() {
        return answerId;
    }

    public List<AnswerItem> getAnswerList() {
        return answerList;
    }

    public String getHadAnswerId() {
        return hadAnswerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getTip() {
        return tip;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerList(List<AnswerItem> answerList) {
        this.answerList = answerList;
    }

    public void setHadAnswerId(String hadAnswerId) {
        this.hadAnswerId = hadAnswerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * No serialVersionUID is declared here, so Java derives one from the class's shape, and
     * altering its fields can stop earlier serialized forms from loading.
     */
    public static class AnswerItem implements Serializable {
        /**
         * The JSON keys name and id fill itemName and itemId; the setters take these fields'
         * values under the JSON names.
         */
        @SerializedName("name")
        private String itemName;
        @SerializedName("id")
        private String itemId;

        public void setItemName(String name) {
            this.itemName = name;
        }

        public void setItemId(String id) {
            this.itemId = id;
        }

        public String getItemName() {
            return this.itemName;
        }

        public String getItemId() {
            return this.itemId;
        }
    }


}
