/*
 * Wraps the system AudioManager to take and release audio focus for a caller-supplied listener.
 * The manager is fetched once in the constructor; if it came back null, requestFocus returns false
 * and abandonFocus does nothing. The listener given to requestFocus should also be passed to
 * abandonFocus, because abandonAudioFocus identifies the request by its listener.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusHelper {

    private AudioManager audioManager;

    public AudioFocusHelper(Context context) {
        // Only getSystemService is called on the context, so the helper keeps no reference to it.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 请求焦点
     *
     * @return true 获取焦点成功 false 获取焦点失败
     */
    public boolean requestFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (null == audioManager) {
            return false;
        }
        final int result;
        // From O on, focus is asked as full gain through AudioFocusRequest; earlier versions
        // request full gain on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            request.acceptsDelayedFocusGain();
            result = audioManager.requestAudioFocus(request);
        } else {
            result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Only an immediate grant counts as success; a failed or delayed result gives false.
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == result;
    }

    public void abandonFocus(AudioManager.OnAudioFocusChangeListener listener) {
        if (null == audioManager) {
            return;
        }
        audioManager.abandonAudioFocus(listener);
    }

}
