/*
 * Binds the answering master's card in a topic's detail list: each bind fills avatar, name and
 * title from the TopicTeacherCardModel and gives the chat button, the not-interested button and
 * the avatar each a listener built from the item, this binder and the holder. Through the binder
 * the listeners can reach topicId, onDislikeCancel, isArticle and the two service properties, and
 * the services are computed again on every read.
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
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import mmc.image.ImageLoader2

/**
 * The answering master's card under an answer: avatar, name, title, a chat button (free consult) and a
 * "not interested" button; the avatar opens the master's page. [article] tells whether the card sits on
 * an article (its clicks report the user's level).
 */
class TopicTeacherCardViewBinder(
    val topicId: String,
    val onDislikeCancel: (String) -> Unit,
    private val article: Boolean
) : ItemViewBinder<TopicTeacherCardModel, TopicTeacherCardViewBinder.ViewHolder>() {

    val answerService: AnswerService?
        get() = TopicTeacherCardViewBinderAnswerService2()

    val uCenterService: UCenterService?
        get() = TopicTeacherCardViewBinderUCenterService2()

    /**
     * Read side of the private article flag for code holding the binder, such as the listeners
     * built in onBindViewHolder.
     */
    fun isArticle(): Boolean = article

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.topic_teacher_card_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: TopicTeacherCardModel) {
        holder.name.text = item.nickname
        holder.title.text = item.jobTitle
        ImageLoader2.getInstance().display(holder.context, item.avatar, holder.avatar, 0)
        // Cast once and handed to the chat listener; a context that is not a FragmentActivity
        // throws ClassCastException here, before any listener is set.
        val activity = holder.context as FragmentActivity
        val chat = ChatClickListener(item, activity, this, holder, item)
        holder.chat.setOnClickListener { chat(it) }
        // Each listener is rebuilt per bind, so a recycled holder's buttons act on the card now
        // shown.
        val dislike = DislikeClickListener(item, this, holder, item)
        holder.dislike.setOnClickListener { dislike(it) }
        val ucenter = UCenterClickListener(item, this, holder, item)
        holder.avatar.setOnClickListener { ucenter(it) }
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView.context, itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.teacher_avatar_iv)
        val name: TextView = itemView.findViewById(R.id.teacher_name_tv)
        val title: TextView = itemView.findViewById(R.id.teacher_desc_tv)
        val chat: TextView = itemView.findViewById(R.id.topic_teacher_chat)
        val dislike: TextView = itemView.findViewById(R.id.topic_teacher_dislike)
    }
}
