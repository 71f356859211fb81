package com.lanvovo.dashi.topic.topicdetail.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.livestream.model.IMServerCardModel
import com.lanvovo.dashi.service.answer.AnswerService
import com.lanvovo.dashi.service.home.HomeService
import com.lanvovo.dashi.topic.R
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

/**
 * A service of the answering master under an answer: name and price; a tap (for users, not masters)
 * reports through [onServiceClick] and opens the service's page.
 */
class TopicTeacherServiceViewBinder(
    private val onServiceClick: () -> Unit
) : ItemViewBinder<IMServerCardModel, TopicTeacherServiceViewBinder.ViewHolder>() {

    val homeService: HomeService?
        get() = TopicTeacherServiceViewBinderHomeService2()

    val answerService: AnswerService?
        get() = TopicTeacherServiceViewBinderAnswerService2()

    /** The tap is let through: the page's own report runs. */
    fun onActionAllowed() {
        onServiceClick()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.topic_teacher_service_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: IMServerCardModel) {
        holder.name.text = item.name
        holder.price.text = item.price
        holder.itemView.setOnClickListener(
            DetailClickListener(item, this, item, holder, holder.context as FragmentActivity)
        )
    }

    class ViewHolder(itemView: View) : RViewHolder(itemView.context, itemView) {
        val name: TextView = itemView.findViewById(R.id.topic_service_name)
        val price: TextView = itemView.findViewById(R.id.topic_service_price)
    }
}
