/*
 * Ignores the timer value and asks the engine to publish the stream again. Any exception from that
 * call becomes a PublishStreamRestartFailException, the only error type that RetryDecider retries.
 */
package com.lanvovo.dashi.livestream.im.message;

import com.lanvovo.dashi.livestream.exception.PublishStreamRestartFailException;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

class StartPublishFunction implements Function<Long, ObservableSource<Boolean>> {
    private final String streamId;
    private final PublisherEventHandler handler;

    StartPublishFunction(PublisherEventHandler handler, String streamId) {
        this.handler = handler;
        this.streamId = streamId;
    }

    @Override
    public ObservableSource<Boolean> apply(Long l) throws Exception {
        try {
            handler.subscriber.event.engine.startPublishingStream(streamId);
            // True means only that the call returned without throwing, not that publishing has
            // succeeded.
            return Observable.just(true);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new PublishStreamRestartFailException());
        }
    }
}
