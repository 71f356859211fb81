/*
 * Moves any RxJava 2 stream between two threads in one step. Passed to compose, it makes
 * subscription and upstream work run on the first scheduler and delivers results downstream on the
 * second. One instance implements all five transformer interfaces, so the same pair of schedulers
 * can serve Flowable, Observable, Single, Completable and Maybe.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import org.reactivestreams.Publisher;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class SchedulerTransformer<T> implements FlowableTransformer<T,T>, ObservableTransformer<T,T>,SingleTransformer<T,T>, CompletableTransformer, MaybeTransformer<T,T> {
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public SchedulerTransformer(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        // subscribeOn fixes where the source starts. observeOn then switches every later signal to
        // the observe scheduler, including errors and completion, and operators added after
        // compose run there too.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
