/*
 * createView builds a view from an inflater, bindView fills a view for a position and item, and
 * unbindView gets only the view and item.
 */
package oms.mmc.app.adapter;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 为分页适配器的每一项创建、绑定和解绑视图。
 */
public interface ItemBinder<T> {
    View createView(LayoutInflater inflater, int position, T item);

    void bindView(View view, int position, T item);

    void unbindView(View view, T item);
}
