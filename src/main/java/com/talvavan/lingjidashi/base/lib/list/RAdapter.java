/*
 * A multi-type list adapter that maps each row class to one ItemViewBinder through
 * MultiTypeAdapter.register. The three register methods are the same call under different names.
 * The three set methods each replace the whole item list through setItems.
 */
package com.talvavan.lingjidashi.base.lib.list;

import androidx.annotation.NonNull;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.OneToManyFlow;

/**
 * 注明：多类型列表适配器，各类型的 {@link ItemViewBinder} 通过 register 注册
 */
public class RAdapter extends MultiTypeAdapter {

    public RAdapter() {
        super();
    }

    public RAdapter(@NonNull List<?> items) {
        super(items);
    }

    public <T> void registerBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void registerItemBinder(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    public <T> void registerItem(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        register(clazz, binder);
    }

    /**
     * Starts a one-to-many registration; per multitype's API, the returned flow is then given its
     * binders and a linker that picks among them.
     */
    public <T> OneToManyFlow<T> registerOneToMany(@NonNull Class<? extends T> clazz) {
        return register(clazz);
    }

    public void setData(@NonNull List<?> items) {
        setItems(items);
    }

    public void setItemList(@NonNull List<?> items) {
        setItems(items);
    }

    public void setDataList(@NonNull List<?> items) {
        setItems(items);
    }
}
