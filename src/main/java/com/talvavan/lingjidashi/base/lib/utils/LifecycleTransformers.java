package com.talvavan.lingjidashi.base.lib.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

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

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return scopeUntilDestroy(owner);
    }

    public static <T> AutoDisposeConverter<T> bindToLifecycle(LifecycleOwner owner) {
        return scopeUntilDestroy(owner);
    }
}
