/*
 * Binds the EmptyModel placeholder row. The layout is inflated unchanged, and a tap anywhere on
 * the row routes to /login/login.
 */
package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.recommend.model.EmptyModel
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder

/**
 * 未登录占位: a tap opens the login page (/login/login).
 */
class EmptyViewBinder : ItemViewBinder<EmptyModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.fm_main_empty_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: EmptyModel) {
        // The item carries no data, so every placeholder row behaves the same.
        holder.itemView.setOnClickListener { NavigationHelper.navigate("/login/login") }
    }
}
