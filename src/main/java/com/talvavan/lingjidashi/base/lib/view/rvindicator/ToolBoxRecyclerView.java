package com.talvavan.lingjidashi.base.lib.view.rvindicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The live room's tool box list (pages of tools laid out by a PagerGridLayoutManager).
 */
public class ToolBoxRecyclerView extends RecyclerView {

    public ToolBoxRecyclerView(Context context) {
        this(context, null);
    }

    public ToolBoxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
