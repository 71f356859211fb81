/*
 * Downloads the audio of an IM voice message into a local cache folder and reports the file path
 * through a callback. getVoiceDir uses app-specific external storage and falls back to internal
 * storage, then makes sure an im_voice subfolder exists. downloadVoice names each file after the
 * element's UUID, so a message already on disk is not downloaded again.
 */
package com.lanvovo.dashi.livestream.voice;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;

public class VoiceFileHelper {
    public interface CustomEvent {
        void onSuccess(String path);

        void onError(int code, String msg);
    }

    public static File getVoiceDir(Context context) {
        File dir = null;
        File dir1 = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files directory is used instead.
        if (dir1 == null) {
            dir = context.getFilesDir();
        } else {
            dir = dir1;
        }
        File voiceDir = new File(dir, "im_voice");
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        return voiceDir;
    }

    /**
     * The callback may be null. When the file is already cached, onSuccess runs at once on the
     * caller's thread; otherwise it runs from the SDK's completion callback.
     */
    public static void downloadVoice(Context context, TIMSoundElem element, CustomEvent callback) {
        File dir = getVoiceDir(context);
        try {
            // For example, a UUID of abc gives the path im_voice/abc.aac under the chosen
            // directory.
            String toFile = dir.getAbsolutePath() + File.separator + element.getUuid() + ".aac";
            File destFile = new File(toFile);
            if (!destFile.exists()) {
                element.getSoundToFile(toFile, new TIMValueCallBack<ProgressInfo>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(ProgressInfo progressInfo) {

                    }
                }, new TIMCallBack() {
                    // The second callback signals completion and passes the SDK's error code and
                    // description through unchanged.
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            callback.onSuccess(toFile);
                        }
                    }
                });
            } else if (callback != null) {
                callback.onSuccess(toFile);
            }
        } catch (Exception e) {
        }
    }
}
