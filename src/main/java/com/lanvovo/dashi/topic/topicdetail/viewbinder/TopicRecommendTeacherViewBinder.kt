/*
 * Binds a recommended master in the answer detail list: each bind fills avatar, name and title
 * from the TopicTeacherModel, then attaches one handler to the consult button and another to the
 * whole row. Both handlers receive the holder, the item and this binder, so they can reach
 * referrer and the two service properties.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.ucenter.UCenterService
import com.lanvovo.dashi.topic.R
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2

/**
 * A recommended master under an answer: avatar, name, title; the consult button opens a free consult
 * room, the row the master's page. [referrer] (the answer's id) goes with the click reports.
 */
class TopicRecommendTeacherViewBinder(
    val referrer: String
) : ItemViewBinder<TopicTeacherModel, TopicRecommendTeacherViewBinder.ViewHolder>() {

    /**
     * A computed property: each read evaluates AnswerServiceProvider() again, and the binder keeps
     * no reference to the result.
     */
    val answerService: AnswerService?
        get() = AnswerServiceProvider()

    val uCenterService: UCenterService?
        get() = UCenterServiceProvider()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.topic_recommend_teacher_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TopicTeacherModel) {
        holder.name.text = item.nickname
        holder.title.text = item.jobTitle
        ImageLoader2.getInstance().display(holder.context, item.avatar, holder.avatar, 0)
        // The holder's context must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        val consult = FreeConsultClickHandler(holder.context as FragmentActivity, holder, item, this)
        holder.consult.setOnClickListener { consult(it) }
        // Handlers are built per bind, so a recycled holder's clicks act on the item now shown,
        // not the one bound before.
        val ucenter = UCenterClickHandler(holder, item, this)
        holder.itemView.setOnClickListener { ucenter(it) }
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView.context, itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.teacher_avatar_iv)
        val name: TextView = itemView.findViewById(R.id.teacher_name_tv)
        val title: TextView = itemView.findViewById(R.id.teacher_desc_tv)
        val consult: TextView = itemView.findViewById(R.id.topic_teacher_chat)
    }
}
