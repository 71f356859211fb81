/*
 * Turns publisher callbacks from the engine into events pushed through the emitter captured at
 * subscription, taking the room id, user id and event factory from the shared CustomEvent. A
 * nonzero error code starts a restart chain: a delay, a publish call, retries governed by a fresh
 * RetryPolicy, and then delivery on the main thread to StreamStartedConsumer, or to ErrorLogger if
 * the chain fails.
 */
package com.lanvovo.dashi.livestream.im.message;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 推流回调：把推流质量和推流状态转成事件发出，推流出错时尝试重新推流。
 */
class PublisherEventHandler extends IZegoEventHandler {
    final ObservableEmitter emitter;
    final StreamSubscribe subscriber;

    PublisherEventHandler(StreamSubscribe subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality streamQuality) {
        // The shared event first reduces the packet loss rate to a level, and that level goes into
        // the quality event together with the round-trip time.
        int level = subscriber.event.toLossLevel(streamQuality.packetLostRate);
        emitter.onNext(subscriber.event.eventFactory
                .createQualityEvent(streamID, subscriber.event.roomId, subscriber.event.userId,
                        streamQuality.rtt, level));
    }

    /** 推流出错时发出错误事件，并在 2 秒后重新推流，失败时按重试策略重连。 */
    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        // Zero means no error, so the plain state change is forwarded.
        if (errorCode == 0) {
            emitter.onNext(subscriber.event.eventFactory
                    .createStateEvent(streamID, subscriber.event.roomId, subscriber.event.userId,
                            state));
        } else {
            emitter.onNext(subscriber.event.eventFactory
                    .createErrorEvent(streamID, subscriber.event.roomId, subscriber.event.userId));
            // Disposes any earlier restartDisposable before starting a new restart chain.
            if (subscriber.event.restartDisposable != null) {
                subscriber.event.restartDisposable.dispose();
            }
            // The disposable is stored on the shared event, so each new error cancels the previous
            // chain. A new RetryPolicy is built per error, so its attempt count starts again at
            // zero.
            subscriber.event
                    .restartDisposable = RxClickUtils.timer(2000, TimeUnit.MILLISECONDS)
                    .flatMap(new StartPublishFunction(this, streamID))
                    .retryWhen(new RetryPolicy(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreamStartedConsumer(this, streamID),
                            new ErrorLogger(this));
        }
    }
}
