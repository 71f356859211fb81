package com.talvavan.lingjidashi.base.lib.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 注明：列表 item 的绑定器，注册到 {@link RAdapter}（multitype）
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder>
        extends me.drakeet.multitype.ItemViewBinder<T, VH> {
}
