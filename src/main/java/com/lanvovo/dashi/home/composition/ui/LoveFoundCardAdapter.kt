/*
 * Binds LoveFoundModel entries to recycled card rows showing avatar, nickname, sex icon, location,
 * and either a flow of tag chips or a no-tag placeholder. convert fills each row from its item,
 * and the nested TagAdapter inflates one text view per tag for the TagFlowLayout.
 */
package com.lanvovo.dashi.home.composition.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.talvavan.base.ext.hide
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.show
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout
import com.mcxtzhang.commonadapter.rv.CommonAdapter
import com.mcxtzhang.commonadapter.rv.ViewHolder

class LoveFoundCardAdapter(private val activity: FragmentActivity, data: List<LoveFoundModel>) : CommonAdapter<LoveFoundModel>(activity, data, R.layout.home_composition_love_found_item) {

    override fun convert(holder: ViewHolder, item: LoveFoundModel) {
        item.avatar.loadImage(holder.getView<ImageView>(R.id.cover))
        holder.setText(R.id.name, item.nickname)
        // Only sex value 1 picks the male icon; any other value, such as 0 or an unknown code,
        // gets the female one.
        holder.setImageResource(R.id.sex, if (item.sex == 1) R.drawable.base_sex_male else R.drawable.base_famale)
        holder.setText(R.id.location, item.location)
        val tagFlowLayout = holder.getView<TagFlowLayout>(R.id.tag_layout)
        // An empty tag list is treated like a missing one
        val tags = item.tags?.takeIf { it.isNotEmpty() }
        // Both branches set visibility explicitly, because a recycled row may still show the
        // previous item's tags or placeholder.
        if (!tags.isNullOrEmpty()) {
            tagFlowLayout.show()
            // Each bind builds a fresh adapter, and notifyDataChanged then makes the layout
            // rebuild its chips from it.
            tagFlowLayout.adapter = TagAdapter(item.tags)
            tagFlowLayout.adapter.notifyDataChanged()
            holder.setVisible(R.id.no_tag, false)
        }
        if (tags == null) {
            tagFlowLayout.hide()
            holder.setVisible(R.id.no_tag, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent without attaching gives the row layout params suited to the
        // RecyclerView.
        return ViewHolder(activity.layoutInflater.inflate(R.layout.home_composition_love_found_item, parent, false))
    }

    class TagAdapter(list: List<String>?) : com.talvavan.lingjidashi.base.lib.view.flow.TagAdapter<String>(list) {

        private var mInflater: LayoutInflater? = null

        override fun getView(parent: FlowLayout, position: Int, tag: String): View? {
            // The inflater is created from the first parent's context and reused for every later
            // tag.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.context)
            }
            val view = mInflater?.inflate(R.layout.home_composition_love_found_textview, parent, false)
            view?.findViewById<TextView>(R.id.tag_name)?.text = tag
            return view
        }
    }

}
