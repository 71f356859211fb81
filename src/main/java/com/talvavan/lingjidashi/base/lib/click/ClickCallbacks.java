package com.talvavan.lingjidashi.base.lib.click;

import com.talvavan.lingjidashi.base.lib.listener.item.OnItemClickListener;

/**
 * List item callbacks under the names the master's home page uses.
 */
public final class ClickCallbacks {

    private ClickCallbacks() {
    }

    /** An item tapped; it is {@link OnItemClickListener}. */
    public interface ItemClickCallback<T> extends OnItemClickListener<T> {
    }
}
