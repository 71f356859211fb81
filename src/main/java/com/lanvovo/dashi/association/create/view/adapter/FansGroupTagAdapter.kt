/*
 * Builds one tag view per FansGroupTagModel for a FlowLayout. Position 0 becomes the add-tag entry
 * with a leading icon, and other positions take a selected or normal background from isSelected.
 */
package com.lanvovo.dashi.association.create.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.association.create.model.bean.FansGroupTagModel
import com.talvavan.base.ext.setDrawableLeft
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter

/**
 * Des:社团的标签列表
 *
 * 这里主要用于用户可以直接操作的标签列表
 *
 */
internal class FansGroupTagAdapter(data: MutableList<FansGroupTagModel>?) : TagAdapter<FansGroupTagModel>(data) {

    /**
     * Created from the parent's context on the first getView call and reused for every later tag.
     */
    private var mInflater: LayoutInflater? = null

    override fun getView(parent: FlowLayout, position: Int, tagModel: FansGroupTagModel): View? {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.context)
        }
        val layoutInflater: LayoutInflater? = mInflater
        // Passing false for attachToRoot leaves adding the view to the FlowLayout, which gets it
        // as the return value.
        val inflate = layoutInflater?.inflate(R.layout.association_layout_group_tag_item, parent, false)
        val tagName = inflate?.findViewById<TextView>(R.id.tag_name)
        tagName?.let {
            // Position 0 ignores isSelected and always gets the add icon and add background.
            if (position == 0) {
                val resource = it.context.resources.getDrawable(R.drawable.association_ic_add_group_tag)
                it.setDrawableLeft(drawable = resource)
                it.setBackgroundResource(R.drawable.association_group_add_tag_bg)
            } else {
                if (tagModel.isSelected) {
                    it.setBackgroundResource(R.drawable.association_group_tag_select)
                } else {
                    it.setBackgroundResource(R.drawable.association_group_tag_normal)
                }
            }
            // The text is set at every position, including the add entry.
            it.text = tagModel.tagName
        }
        return inflate
    }

}
