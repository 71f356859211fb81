package com.talvavan.lingjidashi.base.lib.view.flow;

import android.view.View;

import java.util.List;

/**
 * 同 {@link TagAdapter}; a tag turning unselected is reported as {@link #unSelected}.
 */
public abstract class BaseTagAdapter<T> extends TagAdapter<T> {

    public BaseTagAdapter(List<T> datas) {
        super(datas);
    }

    public void setSelectedPosition(int position) {
        setSelectedPositions(position);
    }

    public void unSelected(int position, View view) {
    }

    @Override
    public void onUnSelected(int position, View view) {
        unSelected(position, view);
    }
}
