/*
 * Runs on each subscription and points the engine's event handler at a new PublisherEventHandler
 * bound to that subscriber's emitter, so only the latest subscriber receives publisher events.
 */
package com.lanvovo.dashi.livestream.im.message;

import com.lanvovo.dashi.livestream.event.StreamOptions;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class StreamSubscribe implements ObservableOnSubscribe<StreamOptions> {
    final CustomEvent event;

    StreamSubscribe(CustomEvent event) {
        this.event = event;
    }

    @Override
    public void subscribe(ObservableEmitter<StreamOptions> emitter) throws Exception {
        // 先清除旧的回调，再注册新的回调
        event.engine.setEventHandler(null);
        event.engine
                .setEventHandler(new PublisherEventHandler(this, emitter));
    }
}
