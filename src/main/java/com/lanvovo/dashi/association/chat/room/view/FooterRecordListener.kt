/*
 * Handles the end of a voice recording for the chat footer. It logs the duration, stops the record
 * button, and then hands the file to the record manager, whose callback plays it back.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.CommunityEventLogger
import com.lanvovo.dashi.association.chat.room.animation.VoiceRecorder

internal class FooterRecordListener(private val scene: ChatRoomFooterScene) :
    VoiceRecorder.RecordListener {
    override fun onRecordFinished(path: String?, duration: Int) {
        CommunityEventLogger.logAudioRecording(scene.logPage, duration.toString())
        scene.mRecordButton?.stop()
        // With a null path nothing is sent or played back.
        path?.let {
            // Once the recording is handled, play it back
            scene.recordManager.sendVoice(it, duration) {
                scene.mVoiceRecorder?.playAudio(it)
            }
        }

    }

    override fun onPlayStatusChanged(path: String?, isPlaying: Boolean) {

    }
}
