/*
 * Keeps one app-wide holder of transient audio focus and remembers whether the system has taken
 * that focus away. handleStatus sends an init signal to initFocus, which fetches the AudioManager
 * once, creates a listener that feeds handleFocusChange, and on API 26 and above builds one
 * AudioFocusRequest before asking for focus. A resume signal goes to requestFocus, which asks
 * again only if the listener has recorded a loss since the last gain. All methods share these
 * fields, so requestFocus and abandonFocus do nothing until initFocus has run.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

public class AudioFocusManager {

    /**
     * Compared by value in handleStatus; any other string is ignored.
     */
    public static String STATUS_INIT = "audio_status_init";
    public static String STATUS_RESUME = "audio_status_resume";

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioFocusRequest focusRequest;
    /**
     * Set on every kind of focus loss and cleared only when the system reports AUDIOFOCUS_GAIN; it
     * keeps resume from asking for focus the app still holds.
     */
    private boolean wasFocusLost;

    /**
     * A null status throws NullPointerException because equals is called on it. Sending
     * STATUS_RESUME before STATUS_INIT has no effect, since audioManager is still null.
     */
    public void handleStatus(String status) {
        if (status.equals(STATUS_INIT)) {
            initFocus();
        } else if (status.equals(STATUS_RESUME)) {
            requestFocus();
        }
    }

    private void resetFocusLost() {
        wasFocusLost = false;
    }

    /**
     * Requires a recorded loss plus the manager and listener from initFocus. It does not clear
     * wasFocusLost itself; that happens only when the listener later receives a gain.
     */
    public void requestFocus() {
        if (wasFocusLost && audioManager != null && focusListener != null) {
            // Reuses the request built in initFocus, so the listener and attributes are the same
            // as in the first request.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(focusRequest);
            } else {
                // Before API 26 there is no request object, so focus is requested once for each
                // stream type with the same listener.
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }


    /**
     * Transient, duckable and permanent losses all set the flag, gain clears it, and any other
     * code leaves it unchanged.
     */
    private void handleFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                resetFocusLost();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                wasFocusLost = true;
                reserved();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                wasFocusLost = true;
                reserved();
                break;
        }
    }


    /**
     * The null checks make repeated init calls reuse the same manager, listener and request, so
     * only the focus request itself repeats.
     */
    private void initFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) AppContextHolder.getInstance()
                    .getContext().getSystemService(Context.AUDIO_SERVICE);
            focusListener = focusChange -> handleFocusChange(focusChange);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .setLegacyStreamType(AudioManager.STREAM_ALARM)
                        .setLegacyStreamType(AudioManager.STREAM_RING)
                        .build();
                focusRequest = new AudioFocusRequest
                        .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setOnAudioFocusChangeListener(focusListener)
                        .setAudioAttributes(audioAttributes)
                        .build();
            }
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_RING, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * The holder class is initialized on the first call, so the JVM creates exactly one instance
     * lazily.
     */
    public static AudioFocusManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Does nothing before initFocus. It abandons by listener on every API level and leaves
     * wasFocusLost as it is.
     */
    public void abandonFocus() {
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }

    }

    private static final class InstanceHolder {
        private static final AudioFocusManager INSTANCE = new AudioFocusManager();
    }

    private void reserved() {
    }
}
