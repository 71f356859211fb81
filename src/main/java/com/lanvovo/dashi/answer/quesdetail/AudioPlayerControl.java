/*
 * Declares the audio actions a question-detail row can request (play, pause, stop, resume,
 * release, seek, refresh, playing-state toggle), plus a no-op menu hook.
 */
package com.lanvovo.dashi.answer.quesdetail;

public interface AudioPlayerControl {
    void playAudio(String url);

    void pauseAudio();

    void stopAudio();

    void resumeAudio();

    void releasePlayer();

    void updateProgressAt(String answer, int progress);

    void refreshAudio();

    void setPlayingState(String audioPath, boolean play);

    /** The more menu's after-sale item. */
    default void onSecondMenuItemClick() {
    }
}
