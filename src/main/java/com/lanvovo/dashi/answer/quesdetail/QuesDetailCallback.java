package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;

/**
 * Callbacks from the question-detail screen: voice start, refresh, and the loaded question.
 */
public interface QuesDetailCallback {
    void onVoiceStart(String url);
    void onRefresh();
    void onQuesLoaded(QuesInfoModel model);
}
