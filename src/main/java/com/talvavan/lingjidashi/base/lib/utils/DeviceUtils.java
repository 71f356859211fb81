/*
 * Static helpers for device feedback that get the application Context from AppContextHolder: a
 * one-shot vibration, a check on whether the music stream is muted, and a lookup of the default
 * ringtone for a RingtoneManager type.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

public class DeviceUtils {

    private DeviceUtils() {
    }

    public static void vibrate(long duration) {
        Vibrator vib = (Vibrator) AppContextHolder.getInstance().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vib.hasVibrator()) {
            // From API 26 a one-shot VibrationEffect at default amplitude is used, and older
            // versions fall back to the duration-only call. The duration is in milliseconds, and
            // nothing happens without a vibrator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vib.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vib.vibrate(duration);
            }
        }
    }

    public static boolean isSilent() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        // Only the media stream is checked, so a muted ringer with audible media still counts as
        // not silent.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }

    public static Ringtone getRingtone(int type) {
        Uri sound = RingtoneManager.getDefaultUri(type);
        return RingtoneManager.getRingtone(AppContextHolder.getInstance().getContext(), sound);
    }

}
