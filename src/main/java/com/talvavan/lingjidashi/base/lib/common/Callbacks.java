package com.talvavan.lingjidashi.base.lib.common;

/**
 * Callbacks of list items.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** An item (a banner) tapped. */
    public interface OnItemClickListener<T> {
        void onBannerClick(T item);
    }
}
