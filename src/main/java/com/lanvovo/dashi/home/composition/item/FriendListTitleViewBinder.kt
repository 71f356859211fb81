/*
 * Binds the title row of each friend-list category. The row shows the model's title, and shows the
 * change button only when isShowChangeBtn is true. A tap on the button runs the changeCallback
 * passed to the constructor, so the hosting screen decides what "change" does.
 */
package com.lanvovo.dashi.home.composition.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.FriendListTitleModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * 类描述：好友列表每个类别标题的布局
 */
class FriendListTitleViewBinder(
    val changeCallback: () -> Unit
) :
    ItemViewBinder<FriendListTitleModel, RViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RViewHolder {
        return RViewHolder(
            inflater.inflate(
                R.layout.home_friend_list_type_title,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RViewHolder,
        item: FriendListTitleModel
    ) {
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val changeButton = holder.getView<TextView>(R.id.tv_change)
        titleView.text = item.title
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row.
        changeButton.visibility =
            if (item.isShowChangeBtn) View.VISIBLE else View.GONE
        // A new listener is set on every bind. It captures no item data, so every title row
        // triggers the same callback whichever category it shows.
        changeButton.setOnClickListener {
            changeCallback.invoke()
        }
    }

}
