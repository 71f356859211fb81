/*
 * Fetches voice-message audio from the IM SDK into a per-app cache folder and reports the local
 * path through DownloadCallback. downloadVoice gets the folder from getVoiceDir and names the file
 * after the sound element's uuid. It asks the SDK to download only when that file is absent;
 * otherwise it reports the existing path at once.
 */
package com.lanvovo.dashi.livestream.voice;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;

/**
 * 语音下载
 */
public class VoiceDownloader {

    /**
     * onSuccess gets the absolute .aac path; onError gets the SDK's code and description
     * unchanged.
     */
    public interface DownloadCallback{

        void onSuccess(String filePath);

        void onError(int errCode, String errDesc);
    }

    public static File getVoiceDir(Context context){
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so fall back to
        // internal app storage.
        if(dir == null){
            dir = context.getFilesDir();
        }
        File voiceDir = new File(dir, "im_voice");
        if(!voiceDir.exists()){
            voiceDir.mkdirs();
        }
        return voiceDir;
    }

    public static void downloadVoice(final Context context, final TIMSoundElem soundElem, final DownloadCallback callback){
        final File dir = getVoiceDir(context);
        try{
            // For example, a uuid of abc gives <files dir>/im_voice/abc.aac, so repeat requests
            // for one message resolve to the same file.
            final String filePath = dir.getAbsolutePath() + File.separator + soundElem.getUuid() + ".aac";
            File file = new File(filePath);
            if(!file.exists()){
                soundElem.getSoundToFile(filePath,
                        new TIMValueCallBack<ProgressInfo>() {
                            @Override
                            public void onSuccess(ProgressInfo progressInfo) {

                            }

                            @Override
                            public void onError(int i, String s) {
                            }
                        },
                        new TIMCallBack(){
                            @Override
                            public void onError(int i, String s) {
                                if(callback != null){
                                    callback.onError(i, s);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                if(callback != null){
                                    callback.onSuccess(filePath);
                                }
                            }
                        });
            }else{
                // A cached file is reported synchronously on the caller's thread, before
                // downloadVoice returns.
                if(callback != null){
                    callback.onSuccess(filePath);
                }
            }
        }catch (Exception e){
        }
    }

}
