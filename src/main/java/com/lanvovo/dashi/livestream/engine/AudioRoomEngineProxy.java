/*
 * Forwards every LiveEngine call to one held engine, checking first that an engine has been set.
 * The two-argument constructor builds a decorator chain: the standard decorator wraps the given
 * engine, and each supplied decorator wraps the one before it. The proxy keeps only the outermost
 * wrapper, so calls pass through the decorators from the last in the list inward. With the
 * no-argument constructor the engine stays null until setEngine is called, and every forwarded
 * call before that fails the null check.
 */
package com.lanvovo.dashi.livestream.engine;

import android.content.Context;

import com.lanvovo.dashi.livestream.config.options.JoinRoomOptions;
import com.lanvovo.dashi.livestream.domain.usecase.UseCaseMarker;
import com.lanvovo.dashi.livestream.util.Preconditions;
import com.lanvovo.dashi.livestream.decorate.AudioRoomEngineStandardDecorator;
import com.lanvovo.dashi.livestream.decorate.LiveEngineWrapper;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.SoundLevelEvent;
import com.lanvovo.dashi.livestream.event.StreamStatusEvent;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AudioRoomEngineProxy implements LiveEngine {

    /**
     * Outermost wrapper of the decorator chain, or whatever setEngine last received; null after
     * the no-argument constructor.
     */
    private LiveEngine engine;

    public AudioRoomEngineProxy() {}

    public AudioRoomEngineProxy(LiveEngine audioRoomEngine, ArrayList<LiveEngineWrapper> audioRoomEngineDecorators) {
        // Even if audioRoomEngine is null, the stored engine is a non-null wrapper, so checkImpl
        // passes here and a null inner engine is not caught by this class.
        setEngine(wrapWithDecorators(audioRoomEngine, audioRoomEngineDecorators));
    }

    // The standard decorator wraps the engine first; each given decorator then wraps the previous one.
    private LiveEngine wrapWithDecorators(LiveEngine audioRoomEngine, ArrayList<LiveEngineWrapper> audioRoomEngineDecorators) {
        LiveEngineWrapper audioRoomEngineStandardDecorator = new AudioRoomEngineStandardDecorator();

        audioRoomEngineStandardDecorator.setEngine(audioRoomEngine);
        LiveEngineWrapper wrapper = audioRoomEngineStandardDecorator;

        // A null or empty list returns the standard decorator alone. For the list [A, B], B wraps
        // A, A wraps the standard decorator, and B is returned and receives calls first.
        if(audioRoomEngineDecorators != null && audioRoomEngineDecorators.size() > 0) {
            for(LiveEngineWrapper decorator : audioRoomEngineDecorators) {
                // This rewires the given decorator objects in place, so reusing one instance in
                // another proxy changes the engine it wraps.
                decorator.setEngine(wrapper);
                wrapper = decorator;
            }
        }

        return wrapper;
    }

    private void checkImpl(LiveEngine impl) {
        // Rejects a null engine through the project's Preconditions helper before any call is
        // forwarded.
        Preconditions.checkNotNull(impl, "AudioRoomEngine实现为null，请确保初始化时传入实现或调用相应的attach系列方法");
    }

    public void setEngine(LiveEngine engine) {
        // Replaces the whole chain with no decorators added; null is accepted here and only
        // rejected on the next forwarded call.
        this.engine = engine;
    }

    @Override
    public void destroy() {
        checkImpl(engine);
        // The reference is kept after destroy, so later calls still reach the destroyed engine
        // rather than failing the null check.
        engine.destroy();
    }

    @Override
    public Observable<Boolean> enableLocalAudio(boolean isEnable) {
        checkImpl(engine);
        // Like every method below, this runs the null check and then returns the engine's result
        // or Observable unchanged, with no caching or thread switching added.
        return engine.enableLocalAudio(isEnable);
    }

    @Override
    public boolean joinRoomById(String roomId) {
        checkImpl(engine);
        return engine.joinRoomById(roomId);
    }

    @Override
    public void initEngine(Context context, UseCaseMarker options) {
        checkImpl(engine);
        // Initialization is forwarded too, so an engine must be attached before initEngine, not
        // the other way round.
        engine.initEngine(context, options);
    }

    @Override
    public Observable<Boolean> isMicEnabled() {
        checkImpl(engine);
        return engine.isMicEnabled();
    }

    @Override
    public String getRoomId() {
        checkImpl(engine);
        return engine.getRoomId();
    }

    @Override
    public Observable<Boolean> enableAudioAndCamera(boolean isEnable, boolean isEnableCamera) {
        checkImpl(engine);
        return engine.enableAudioAndCamera(isEnable, isEnableCamera);
    }

    @Override
    public Observable<AudioRoomStatusInfo> getRoomStatus() {
        checkImpl(engine);
        return engine.getRoomStatus();
    }

    @Override
    public void setContext(Context context) {
        checkImpl(engine);
        engine.setContext(context);
    }

    @Override
    public Observable<StreamStatusEvent> getEngineInfo() {
        checkImpl(engine);
        return engine.getEngineInfo();
    }

    @Override
    public Observable<Boolean> muteLocalAudio(boolean isEnable) {
        checkImpl(engine);
        return engine.muteLocalAudio(isEnable);
    }

    @Override
    public boolean muteRemoteAudio(boolean isEnable) {
        checkImpl(engine);
        return engine.muteRemoteAudio(isEnable);
    }

    @Override
    public boolean isSpeakerOn() {
        checkImpl(engine);
        return engine.isSpeakerOn();
    }

    @Override
    public Observable<Boolean> resumeFocus() {
        checkImpl(engine);
        return engine.resumeFocus();
    }

    @Override
    public Observable<Boolean> enableBeauty(boolean isEnable) {
        checkImpl(engine);
        return engine.enableBeauty(isEnable);
    }

    @Override
    public Observable<ZegoSdkModel> joinRoom(JoinRoomOptions joinRoomOptions) {
        checkImpl(engine);
        // Passes the options object through untouched; any defaults or validation happen in the
        // decorators or the engine.
        return engine.joinRoom(joinRoomOptions);
    }

    @Override
    public Observable<SoundLevelEvent> getUserEvents() {
        checkImpl(engine);
        return engine.getUserEvents();
    }

    @Override
    public String getStreamId() {
        checkImpl(engine);
        return engine.getStreamId();
    }

    @Override
    public void setRoomInfo(String roomId, String userId, String userName) {
        checkImpl(engine);
        engine.setRoomInfo(roomId, userId, userName);
    }

    @Override
    public Observable<SoundLevelEvent> getSoundLevelEvents() {
        checkImpl(engine);
        return engine.getSoundLevelEvents();
    }

    @Override
    public Observable<AudioAVEngineInfo> getAudioAVInfo() {
        checkImpl(engine);
        return engine.getAudioAVInfo();
    }

    @Override
    public Observable<IMControlmicModel> acquireFocus() {
        checkImpl(engine);
        return engine.acquireFocus();
    }

    @Override
    public void pauseAudioModule() {
        checkImpl(engine);
        engine.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        checkImpl(engine);
        // Pause and resume are forwarded separately, so the proxy does not track whether the audio
        // module is currently paused.
        engine.resumeAudioModule();
    }

}
