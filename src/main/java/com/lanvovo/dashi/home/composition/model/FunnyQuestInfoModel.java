/*
 * Describes a quiz question as a composition message: its answer options, the id of the answer
 * already given, and two flags for checked and answered state. isAnswered is true only when
 * hadAnswer is set and hadAnswerId matches the id of some option. clone returns whatever the
 * superclass clone produces.
 */
package com.lanvovo.dashi.home.composition.model;

import common.annotation.operation.OperationProvider;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FunnyQuestInfoModel extends CompositionMessageModel implements Serializable,Cloneable {
    private static final long serialVersionUID = 4922095151358809957L;
    @SerializedName("answer_list")
    private List<FunnyQuestModel> answerList;
    @SerializedName("had_answer_id")
    private String hadAnswerId;
    @SerializedName("question_name")
    private String questionName;
    @SerializedName("tip")
    private String tip;
    /**
     * No annotation, so Gson binds the JSON keys "isChecked" and "hadAnswer" by field name.
     */
    private boolean isChecked;
    private boolean hadAnswer;

    @Override
    @OperationProvider
    @NonNull
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<FunnyQuestModel> getAnswerList() {
        return answerList;
    }

    public String getHadAnswerId() {
        return hadAnswerId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getTip() {
        return tip;
    }

    public boolean isAnswered() {
        if (hadAnswer&&answerList!=null){

            for(FunnyQuestModel model: answerList){
                // equals is called on the option's id, so a null hadAnswerId just gives false.
                // Example: hadAnswer true, options with ids a1 and a2, hadAnswerId a2 gives true;
                // with hadAnswer false the result is false whatever the ids are.
                if (model.getId().equals(hadAnswerId)){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHadAnswer() {
        return hadAnswer;
    }

    public void setAnswerList(List<FunnyQuestModel> answerList) {
        this.answerList = answerList;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHadAnswer(boolean hadAnswer) {
        this.hadAnswer = hadAnswer;
    }

    public void setHadAnswerId(String hadAnswerId) {
        this.hadAnswerId = hadAnswerId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
