/*
 * Inflates a fixed spacer layout for each CommonModelBaseStub item; binding does nothing because
 * the row shows no data.
 */
package com.lanvovo.dashi.fm.common.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.common.model.CommonModelBaseStub
import me.drakeet.multitype.ItemViewBinder

/**
 * 列表间隔条目: an empty spacer row.
 */
class CommonSpaceViewBinder : ItemViewBinder<CommonModelBaseStub, CommonSpaceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fm_common_space_item, parent, false))
    }

    /**
     * Left empty: every stub row looks the same, so there is nothing to set per item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CommonModelBaseStub) {
    }

    class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView)
}
