package com.talvavan.lingjidashi.base.lib.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 注明：同 {@link ItemViewBinder}
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
