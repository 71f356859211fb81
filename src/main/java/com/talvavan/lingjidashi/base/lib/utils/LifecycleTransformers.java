package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ParallelFlowableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.parallel.ParallelFlowable;

/**
 * Lifecycle that related operator utils
 */
public class LifecycleTransformers {

    /**
     * 使用 {@link AutoDispose#autoDisposable} + {@link AndroidLifecycleScopeProvider} 包装，
     * 在 {@link LifecycleOwner} 进入 ON_DESTROY 时自动解除订阅
     *
     * @param owner 需要关联的生命周期的 Owner
     * @param <T>   数据类型
     * @return 自动解除订阅的转换器
     */
    public static <T> AutoDisposeConverter<T> scopeUntilDestroy(LifecycleOwner owner) {
        // Disposal is bound to ON_DESTROY explicitly, so a subscription made in onResume still
        // lives through onPause and onStop.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }

    /** The same binding, for both call forms: {@code .as(..)} and {@code .compose(..)}. */
    public static <T> LifecycleBinding<T> bindLifecycle(LifecycleOwner owner) {
        return new LifecycleBinding<>(LifecycleTransformers.<T>scopeUntilDestroy(owner));
    }

    public static <T> LifecycleBinding<T> bindToLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    /**
     * The ON_DESTROY auto-dispose converter that also serves as an {@link ObservableTransformer}:
     * the composed stream subscribes through the converter, so it ends with the owner too.
     */
    public static final class LifecycleBinding<T> implements AutoDisposeConverter<T>, ObservableTransformer<T, T> {
        private final AutoDisposeConverter<T> converter;

        LifecycleBinding(AutoDisposeConverter<T> converter) {
            this.converter = converter;
        }

        @Override
        public BoundObservable<T> apply(final Observable<T> upstream) {
            return new BoundObservable<>(converter.apply(upstream));
        }

        @Override
        public FlowableSubscribeProxy<T> apply(Flowable<T> upstream) {
            return converter.apply(upstream);
        }

        @Override
        public ParallelFlowableSubscribeProxy<T> apply(ParallelFlowable<T> upstream) {
            return converter.apply(upstream);
        }

        @Override
        public MaybeSubscribeProxy<T> apply(Maybe<T> upstream) {
            return converter.apply(upstream);
        }

        @Override
        public SingleSubscribeProxy<T> apply(Single<T> upstream) {
            return converter.apply(upstream);
        }

        @Override
        public CompletableSubscribeProxy apply(Completable upstream) {
            return converter.apply(upstream);
        }
    }

    /** An Observable whose subscribers go through the auto-dispose proxy. */
    public static final class BoundObservable<T> extends Observable<T> implements ObservableSubscribeProxy<T> {
        private final ObservableSubscribeProxy<T> proxy;

        BoundObservable(ObservableSubscribeProxy<T> proxy) {
            this.proxy = proxy;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            proxy.subscribe(observer);
        }
    }

    /** 同 {@link #bindLifecycle}：到 ON_DESTROY 解除订阅 */

    /** The ON_DESTROY binding ({@link #bindLifecycle}) under the other names callers use. */
    public static <T> LifecycleBinding<T> bind(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> bindUntilDestroy(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> bindUntilEvent(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> bindActivityLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> bindFragmentLifecycle(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> autoDispose(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }

    public static <T> LifecycleBinding<T> bindActivity(LifecycleOwner owner) {
        return bindLifecycle(owner);
    }
}
