package com.lanvovo.dashi.live.room.contract;

import android.view.TextureView;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;

/**
 * The room's current question (audience) component: the question on show, its video surface and layout offset.
 */
public interface RoomAudienceView {

    TextureView getSurfaceView();

    void clearCurrentQuestion();

    void setLayoutOffset(float sound, float computeSound);

    void updateQuestion(RoomQuestionModel question);

    RoomQuestionModel getCurrentQuestion();

    void onEmpty();
}
