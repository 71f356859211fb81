package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one layout and moves it into the container it is attached to.
 */
public class LayoutHolder<T extends View> {

    private final Context context;
    private T layout;

    public LayoutHolder(Context context) {
        this.context = context;
    }

    /** Takes layout out of its current parent and adds it to container. */
    public void attach(ViewGroup container, T layout) {
        this.layout = layout;
        if (container == null || layout == null || layout.getParent() == container) {
            return;
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        container.addView(layout);
    }

    public T getLayout() {
        return layout;
    }

    public Context getContext() {
        return context;
    }
}
