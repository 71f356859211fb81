/*
 * Wraps a list of question models passed in at construction; it has no Gson annotations and stores
 * the list reference as given, so later changes to that list show through getQuestions.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

public class IMEnterQuestionModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 1159257825163430184L;
    private List<IMShopCartModel.QuestionModel> mQuestions;

    public IMEnterQuestionModel(List<IMShopCartModel.QuestionModel> questions) {
        this.mQuestions = questions;
    }

    public List<IMShopCartModel.QuestionModel> getQuestions() {
        return mQuestions;
    }

    public void setQuestions(List<IMShopCartModel.QuestionModel> questions) {
        mQuestions = questions;
    }
}
