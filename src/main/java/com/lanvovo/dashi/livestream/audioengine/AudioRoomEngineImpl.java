/*
 * Forwards the AudioRoomEngine calls it overrides, including LoadingCallback's onShow and
 * onDismiss, to one delegate after passing that delegate to checkNotNull. The two-argument
 * constructor builds the delegate as a chain of decorators around a given engine. The no-argument
 * constructor leaves the delegate unset until attachEngine is called. attachEngine stores its
 * argument as given and does not wrap it in decorators.
 */
package com.lanvovo.dashi.livestream.audioengine;

import static com.lanvovo.dashi.livestream.util.CheckUtils.checkNotNull;

import android.content.Context;

import com.lanvovo.dashi.livestream.audioengine.config.AudioConfigView;
import com.lanvovo.dashi.livestream.audioengine.config.RoomMarker;
import com.lanvovo.dashi.livestream.decorate.AbstractLiveStreamDecorator;
import com.lanvovo.dashi.livestream.decorate.AudioRoomEngineStandardDecorator;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.StreamLabelStyle;
import com.lanvovo.dashi.livestream.event.StreamOptions;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ClassName: AudioRoomEngineImpl
 */

public class AudioRoomEngineImpl implements AudioRoomEngine{
    /**
     * The single target of every forwarded call; it stays null until the two-argument constructor
     * or attachEngine sets it.
     */
    private AudioRoomEngine delegate;

    // The engine is wrapped by the standard decorator first; each given decorator then wraps the previous link.
    private AudioRoomEngine buildChain(AudioRoomEngine engine,ArrayList<AbstractLiveStreamDecorator> decorators){
        // The standard decorator always wraps the engine directly, so it is the innermost wrapper
        // and the last link a call passes through before reaching the engine.
        AbstractLiveStreamDecorator  first =  new AudioRoomEngineStandardDecorator();
        first.setDelegate(engine);
        if (decorators!=null&&decorators.size()>0){
            AbstractLiveStreamDecorator parent = first;
            // With decorators [A, B], A wraps the standard decorator and B wraps A, and B is
            // returned. A call therefore enters B, then A, then the standard decorator, then the
            // engine. setDelegate changes the decorators that were passed in, so a decorator
            // placed in two chains ends up pointing into the later one.
            for (int i = 0; i <decorators.size() ; i++) {
                decorators.get(i).setDelegate(parent);
                parent = decorators.get(i);
            }
            return parent;
        }
        // If the list is null or empty, the engine is wrapped only by the standard decorator.
        return first;
    }

    /**
     * Gives CheckUtils.checkNotNull the delegate along with a message asking for an implementation
     * at construction or through the attach methods. Every override runs this check before it
     * forwards.
     */
    private void checkEngine(AudioRoomEngine engine){
        checkNotNull(engine,"AudioRoomEngine实现为null，请确保初始化时传入实现或调用相应的attach系列方法");
    }

    /**
     * Replaces the delegate exactly as given, without going through buildChain. No standard
     * decorator or extra decorators are added, and any chain the constructor built is discarded.
     */
    public void attachEngine(AudioRoomEngine engine){
        this.delegate = engine;
    }
    @Override
    public Observable<ZegoSdkModel> loginZegoSdk(AudioConfigView config) {
        // Each override below follows this check-then-forward pattern and returns the delegate's
        // result unchanged.
        checkEngine(this.delegate);
        return delegate.loginZegoSdk(config);
    }

    @Override
    public Observable<StreamOptions> getStreamOptions() {
        checkEngine(this.delegate);
        return delegate.getStreamOptions();
    }

    @Override
    public void onDismiss() {
        checkEngine(this.delegate);
        this.delegate.onDismiss();
    }

    @Override
    public String getStreamUrl() {
        checkEngine(this.delegate);
        return this.delegate.getStreamUrl();
    }

    @Override
    public Observable<Boolean> muteMicrophone(boolean mute) {
        checkEngine(this.delegate);
        return this.delegate.muteMicrophone(mute);
    }

    @Override
    public void startPublishing(String streamId, String title, String extraInfo) {
        checkEngine(this.delegate);
        this.delegate.startPublishing(streamId, title, extraInfo);
    }

    @Override
    public void startStreaming(Context context, RoomMarker marker) {
        checkEngine(this.delegate);
        this.delegate.startStreaming(context, marker);
    }

    @Override
    public Observable<StreamOptions> getPendingStreamOptions() {
        checkEngine(this.delegate);
        return this.delegate.getPendingStreamOptions();
    }

    @Override
    public String getRoomId() {
        checkEngine(this.delegate);
        return this.delegate.getRoomId();
    }

    @Override
    public Observable<AudioAVEngineInfo> getAudioAvEngineInfo() {
        checkEngine(this.delegate);
        return this.delegate.getAudioAvEngineInfo();
    }

    @Override
    public Observable<Boolean> setSpeakerEnabled(boolean enable, boolean isPublish) {
        checkEngine(this.delegate);
        return this.delegate.setSpeakerEnabled(enable,isPublish);
    }

    @Override
    public Observable<AudioRoomStatusInfo> getRoomStatus() {
        checkEngine(this.delegate);
        return this.delegate.getRoomStatus();
    }

    @Override
    public void onShow(Context context) {
        checkEngine(this.delegate);
        this.delegate.onShow(context);
    }

    @Override
    public Observable<StreamLabelStyle> getStreamLabelStyle() {
        checkEngine(this.delegate);
        return this.delegate.getStreamLabelStyle();
    }

    @Override
    public Observable<Boolean> setHeadphoneEnabled(boolean open) {
        checkEngine(this.delegate);
        return this.delegate.setHeadphoneEnabled(open);
    }

    @Override
    public Observable<Boolean> isAudioMuted() {
        checkEngine(this.delegate);
        return this.delegate.isAudioMuted();
    }

    @Override
    public boolean setAudioEnabled(boolean open) {
        checkEngine(this.delegate);
        return this.delegate.setAudioEnabled(open);
    }

    @Override
    public boolean isAudioReady() {
        checkEngine(this.delegate);
        return this.delegate.isAudioReady();
    }

    @Override
    public Observable<Boolean> hasMicPermission() {
        checkEngine(this.delegate);
        return this.delegate.hasMicPermission();
    }

    @Override
    public Observable<IMControlmicModel> getMicControl() {
        checkEngine(this.delegate);
        return this.delegate.getMicControl();
    }

    @Override
    public Observable<Boolean> setMicOpen(boolean open) {
        checkEngine(this.delegate);
        return this.delegate.setMicOpen(open);
    }

    @Override
    public void pauseAudioModule() {
        checkEngine(this.delegate);
        this.delegate.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        checkEngine(this.delegate);
        this.delegate.resumeAudioModule();
    }

    /**
     * Builds the decorator chain once, and the engine passed in becomes its innermost link.
     */
    public AudioRoomEngineImpl(AudioRoomEngine engine,ArrayList<AbstractLiveStreamDecorator> decorators){
        attachEngine(buildChain(engine,decorators));
    }
    /**
     * Leaves the delegate null, so attachEngine must be called before any other method.
     */
    public AudioRoomEngineImpl(){

    }
}
