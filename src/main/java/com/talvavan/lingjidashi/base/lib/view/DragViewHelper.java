package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.view.View;

/**
 * The draggable floating view under the name the master's home page uses; it is {@link DraggableView}.
 */
public class DragViewHelper<T extends View> extends DraggableView<T> {

    public DragViewHelper(Context context) {
        super(context);
    }
}
