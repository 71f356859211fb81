/*
 * Declares the video component: its TextureView, play, reset and scaling by width and height, and
 * the question model it shows and returns.
 */
package com.lanvovo.dashi.live.room.contract;

import android.view.TextureView;

import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface RoomVideoView extends RoomComponent {

    TextureView getTextureView();

    void resetVideo();

    void playVideo();

    void setScale(float width, float height);

    void showQuestion(RoomQuestionModel questionModel);

    RoomQuestionModel getQuestion();
}
