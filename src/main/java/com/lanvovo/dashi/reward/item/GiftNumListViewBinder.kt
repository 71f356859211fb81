/*
 * Shows each BackPackNumModel as a list row with its number and name, and passes the tapped model
 * to the callback given to the constructor. The row for the item flagged as last has no divider.
 */
package com.lanvovo.dashi.reward.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.reward.R
import com.lanvovo.dashi.reward.model.BackPackNumModel
import com.talvavan.base.ext.setSafeClick
import com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class GiftNumListViewBinder(private val clickCallback: ValueCallback2<BackPackNumModel>)
    : ItemViewBinder<BackPackNumModel, GiftNumListViewBinder.ViewHolder>() {

    /**
     * The views are looked up once when the holder is created, then reused each time the row is
     * bound again.
     */
    inner class ViewHolder(itemView: View) : RViewHolder(itemView) {
        val vNumber: TextView = getView(R.id.number) as TextView
        val vName: TextView = getView(R.id.name) as TextView
        val vDivider: View = getView(R.id.divider)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The parent provides the layout params, and false leaves it to the list to attach the
        // row.
        return ViewHolder(inflater.inflate(R.layout.reward_num_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BackPackNumModel) {
        with(holder) {
            vNumber.text = item.number
            vName.text = item.name
            
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setSafeClick {
                clickCallback.onValue(item)
            }

            // Both branches set the visibility because recycled rows keep their old state, so a
            // row that was once last would otherwise stay without a divider.
            if (item.isLast) {
                vDivider.visibility = View.GONE
            } else {
                vDivider.visibility = View.VISIBLE
            }
        }

    }
}
