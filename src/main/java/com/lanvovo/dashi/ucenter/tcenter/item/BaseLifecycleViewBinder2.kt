package com.lanvovo.dashi.ucenter.tcenter.item

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder

/**
 * A list row binder that keeps the page's lifecycle (its streams end with it) and sees the rows of
 * the list it is registered in, as the basic-info row uses it.
 */
abstract class BaseLifecycleViewBinder2<T, VH : RecyclerView.ViewHolder>(
    val lifecycleProvider: LifecycleOwner,
) : ItemViewBinder<T, VH>() {

    val items: List<*>
        get() = adapter.items
}
