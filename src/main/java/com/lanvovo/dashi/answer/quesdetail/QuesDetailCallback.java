package com.lanvovo.dashi.answer.quesdetail;

import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;

/**
 * Callbacks from the question-detail screen: voice start, refresh, and the loaded question.
 * The detail fragment's rows take it as their {@link AudioPlayerControl}: play = onVoiceStart,
 * seek = onSpecial, the public switch = onPublicOptions, the more menu's delete = onRefresh and
 * after-sale = onShowTip, a fully played answer = onTarot.
 */
public interface QuesDetailCallback extends AudioPlayerControl {
    void onVoiceStart(String url);
    void onRefresh();
    default void onQuesLoaded(QuesInfoModel model) {
    }

    default void onExposure() {
    }

    default void onTarot() {
    }

    default void onClose() {
    }

    default void onPublicOptions(String questionId, boolean isPublic) {
    }

    default void onSpecial(String mid, int duration) {
    }

    default void onShowTip() {
    }

    @Override
    default void playAudio(String url) {
        onVoiceStart(url);
    }

    @Override
    default void updateProgressAt(String answer, int progress) {
        onSpecial(answer, progress);
    }

    @Override
    default void setPlayingState(String audioPath, boolean play) {
        onPublicOptions(audioPath, play);
    }

    @Override
    default void stopAudio() {
        onRefresh();
    }

    @Override
    default void onSecondMenuItemClick() {
        onShowTip();
    }

    @Override
    default void releasePlayer() {
        onTarot();
    }

    @Override
    default void pauseAudio() {
        onClose();
    }

    @Override
    default void resumeAudio() {
    }

    @Override
    default void refreshAudio() {
    }
}
