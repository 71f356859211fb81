/*
 * Shows a relax tool report chat message by filling duration, score and daily count, plus their
 * titles and a summary line, from the message data. The tool name in the titles is chosen by
 * matching the data's type against RelaxToolsEnum values. Sender and receiver variants share this
 * binding and override only onCreateViewHolder to swap the layout.
 */
package com.lanvovo.dashi.association.chat.room.item

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.association.R
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel
import com.lanvovo.dashi.service.relax.RelaxToolsEnum

open class WarmReportReceiverViewBinder(
    activity: Activity?,
    val listener: BaseViewBinder.ItemListener
) : BaseViewBinder<IMWarmToolsModel, BaseViewBinder.ViewHolder>(activity, listener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.association_chat_warm_report_receiver_item, parent, false))
    }

    /**
     * Runs the base binding first, then writes the report fields; views are found by id on every
     * bind instead of being cached in the holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: IMWarmToolsModel) {
        super.onBindViewHolder(holder, t)
        // A message without data clears the recycled views so they show no text from
        // before.
        t.data?.let {model->
            holder.itemView.findViewById<TextView>(R.id.duration).text = holder.getString(R.string.association_report_duration,model.duration)
            // Each value goes through a format string, not straight into the view, so the unit
            // text stays in resources.
            holder.itemView.findViewById<TextView>(R.id.score).text = holder.getString(R.string.association_report_score,model.score)
            holder.itemView.findViewById<TextView>(R.id.daily_count).text = holder.getString(R.string.association_report_daily_count,model.num)
            // Tool name shown in the report titles, chosen by the relax tool type
            val name = if (model.type == RelaxToolsEnum.CONCENTRATION.type){
                holder.getString(R.string.association_relax_concentration)
            }else if (model.type == RelaxToolsEnum.SLEEP_HELP.type){
                holder.getString(R.string.association_relax_sleeping_help)
            }else if (model.type == RelaxToolsEnum.DECOMPRESSION.type){
                holder.getString(R.string.association_relax_decompression)
            }else{
                ""
            }
            holder.itemView.findViewById<TextView>(R.id.report_msg_title).text = holder.getString(R.string.association_report_content,name,model.duration,model.num)

            // All three titles reuse the one name, so a concentration report gets the
            // concentration label in each.
            holder.itemView.findViewById<TextView>(R.id.duration_title).text = holder.getString(R.string.association_report_duration_title,name)
            holder.itemView.findViewById<TextView>(R.id.score_title).text = holder.getString(R.string.association_report_score_title,name)
            holder.itemView.findViewById<TextView>(R.id.daily_count_title).text = holder.getString(R.string.association_report_daily_count_title,name)
        } ?: listOf(R.id.duration, R.id.score, R.id.daily_count, R.id.report_msg_title, R.id.duration_title, R.id.score_title, R.id.daily_count_title).forEach {
            holder.itemView.findViewById<TextView>(it).text = ""
        }
    }

}
