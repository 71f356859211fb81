package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.animation.VoiceRecorder

class VoicePlayListener(private val scene: ChatRoomMsgScene) : VoiceRecorder.Listener {

    /**
     * Left empty, so a finished recording is ignored by this listener.
     */
    override fun onRecordFinished(path: String?, duration: Int) {

    }

    override fun playVoice(voiceId: String?, isPlay: Boolean) {
        // A null id means nothing plays.
        if (voiceId != null) {
            scene.voiceRecorder.play(voiceId, isPlay) {
                // The callback argument is taken as an adapter position to redraw.
                scene.adapter?.notifyItemChanged(it)
            }
        }
    }
}
