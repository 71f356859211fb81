/*
 * Receives the restart result on the main thread and, when it is true, emits a created event for
 * the stream through the handler's emitter, using the shared room and user ids.
 */
package com.lanvovo.dashi.livestream.im.message;

import io.reactivex.functions.Consumer;

class StreamStartedConsumer implements Consumer<Boolean> {


    private final String streamId;
    private final PublisherEventHandler handler;

    StreamStartedConsumer(PublisherEventHandler handler, String streamId) {
        this.handler = handler;
        this.streamId = streamId;
    }

    @Override
    public void accept(Boolean started) throws Exception {
        if (started) {
            handler.emitter.onNext(handler.subscriber.event.eventFactory
                    .createEvent(streamId, handler.subscriber.event.roomId,
                            handler.subscriber.event.userId));
        }
    }
}
