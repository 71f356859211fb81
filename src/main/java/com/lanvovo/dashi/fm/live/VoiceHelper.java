package com.lanvovo.dashi.fm.live;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Binds the player page's volume bar to the music stream: the bar starts at the current volume
 * and moving it by hand sets the stream volume.
 */
class VoiceHelper {

    VoiceHelper(SeekBar volumeBar, Context context) {
        final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (volumeBar == null || audioManager == null) {
            return;
        }
        volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
