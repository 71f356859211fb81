/*
 * Ties an AudioRoomEngine to a lifecycle owner. On create it calls onShow with the stored context.
 * On destroy it calls onDismiss and then drops both references, so the observer holds neither once
 * the owner is gone. The other lifecycle callbacks do nothing.
 */
package com.lanvovo.dashi.livestream;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.livestream.audioengine.AudioRoomEngine;

/**
 * <h3>Description</h3> 随生命周期通知音频直播间引擎的观察者
 */

public class AudioRoomLifecycleObserver implements DefaultLifecycleObserver {
    private Context context;
    private AudioRoomEngine listener;


    public AudioRoomLifecycleObserver(Context context, AudioRoomEngine audioRoomEngine){
        this.context = context;
        this.listener = audioRoomEngine;
    }

    private void clearReferences(){
        context = null;
        listener = null;
    }
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if(listener!=null){
            listener.onShow(context);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

        if(listener!=null){
            listener.onDismiss();
        }
        // Runs after onDismiss; once both fields are cleared, a later onCreate on this observer
        // skips onShow.
        clearReferences();

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }
}
