/*
 * Passes voice playback changes to the scene's view model and redraws the list row it reports
 * back.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.animation.VoiceRecorder

class VoicePlayListener(private val scene: ChatRoomMsgScene) : VoiceRecorder.RecordListener {

    override fun onRecordFinished(path: String?, duration: Int) {

    }

    override fun onPlayStatusChanged(voiceId: String?, paused: Boolean) {
        // A null id skips the update; the playing flag sent on is the inverse of paused.
        if (voiceId != null) {
            scene.roomIMViewModel.updateVoicePlayState(voiceId, !paused) {
                // No row is redrawn while the adapter is null.
                scene.adapter?.notifyItemChanged(it)
            }
        }
    }
}
