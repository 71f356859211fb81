/*
 * Contract for recording audio to files named by a key: start, stop or cancel a recording, listen
 * for its PlayResult, delete the file, and configure it with VoiceOptions and a Context.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

public interface ResourceCache {
    Observable<PlayResult> listenResult(String key);

    Observable<Boolean>    startRecord(String key);

    Observable<Boolean>    stopRecord(String key);

    Observable<Boolean>    cancelRecord(String key);

    boolean    removeFile(String key);

    boolean                isRecording();

    void                   setConfig(VoiceOptions options);

    void                   attachContext(Context context);
}
