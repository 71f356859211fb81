package com.talvavan.lingjidashi.base.lib.click.listener;

public interface IndexedCallback<T> {
    /**
     * Delivers an item together with its int position.
     */
    void onItem(T t, int i);
}
