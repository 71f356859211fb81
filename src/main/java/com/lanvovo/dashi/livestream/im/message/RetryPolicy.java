/*
 * Holds the retry count and limit for one restart chain and passes each error from retryWhen to a
 * RetryDecider, which reads and increments these package-visible fields.
 */
package com.lanvovo.dashi.livestream.im.message;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

class RetryPolicy implements Function<Observable<Throwable>, ObservableSource<?>> {
    int attempts;
    int maxAttempts;
    private final PublisherEventHandler handler;

    RetryPolicy(PublisherEventHandler handler) {
        this.handler = handler;
        attempts = 0;
        maxAttempts = 50;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
        return errors.flatMap(new RetryDecider(this));
    }
}
