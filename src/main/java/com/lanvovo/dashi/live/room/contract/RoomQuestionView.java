/*
 * Contract for the question component: show and hide callbacks, get and set of the current
 * RoomQuestionModel, and a TextureView whose content can be scaled separately along each axis.
 */
package com.lanvovo.dashi.live.room.contract;

import android.view.TextureView;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;

public interface RoomQuestionView extends BaseComponentView {
    void onShowQuestion();

    void onHideQuestion();

    TextureView getTextureView();

    void setScale(float xScale, float yScale);

    RoomQuestionModel getQuestion();

    void setQuestion(RoomQuestionModel question);
}
