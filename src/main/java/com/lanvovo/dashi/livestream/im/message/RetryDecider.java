/*
 * For each error of the restart chain, decides whether retryWhen resubscribes or gives up, and
 * counts retries in the shared RetryPolicy.
 */
package com.lanvovo.dashi.livestream.im.message;

import com.lanvovo.dashi.livestream.exception.PublishStreamRestartAbandonException;
import com.lanvovo.dashi.livestream.exception.PublishStreamRestartFailException;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

class RetryDecider implements Function<Throwable, ObservableSource<?>> {
    private final RetryPolicy policy;

    RetryDecider(RetryPolicy policy) {
        this.policy = policy;
    }

    @Override
    public ObservableSource<?> apply(Throwable e) throws Exception {
        String res = "发生错误：" +
                e.getMessage() +
                ",重连次数：" +
                policy.attempts;
        // The limit is checked before the error type. With a limit of 50, each of the first fifty
        // restart failures is retried, and the next error of any type ends the chain with the
        // abandon exception.
        if (policy.attempts >= policy.maxAttempts) {
            return Observable.error(new PublishStreamRestartAbandonException());
        } else if (e instanceof PublishStreamRestartFailException) {
            policy.attempts++;
            return Observable.just(true);
        } else {
            return Observable.error(e);
        }
    }
}
