/*
 * Fills one interaction-message row (comment, like, topic reply, invite or other) in a list.
 * onCreateViewHolder inflates the item layout once per holder, and onBindViewHolder first resets
 * the views that not every branch sets, then fills them by interactType and, within comment and
 * like, by funcType. A row click passes the holder's adapter position and the bound item to the
 * onItemClick callback given to the constructor.
 */
package com.lanvovo.dashi.message.interact.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvovo.dashi.message.R
import com.lanvovo.dashi.message.databinding.MessageInteractTopicItemBinding
import com.lanvovo.dashi.message.interact.model.InteractEntryModel
import com.lanvovo.dashi.service.message.InteractType
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.setClickListener
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder

class UserInteractiveMessageViewBinder(val onItemClick: (Int, InteractEntryModel) -> Unit) :
    ItemViewBinder<InteractEntryModel, UserInteractiveMessageViewBinder.ViewHolder>() {

    class ViewHolder(val binding: MessageInteractTopicItemBinding) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * The view is not attached to parent here, because the list adds the view to its parent
         * itself.
         */
        val binding = MessageInteractTopicItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: InteractEntryModel) {
        item.user?.run {
            loadImage(avatar, holder.binding.userAvatar)
            holder.binding.userNickname.text = nickname
        }
        // The unread dot shows only while isRead is false.
        holder.binding.unreadDot.visibility = if (item.isRead) View.GONE else View.VISIBLE
        holder.binding.typeDate.text = item.createdTime
        // These resets come before the branches because holders are reused: without them, a branch
        // that leaves interactiveType, typeTitle or typeContent untouched would show the previous
        // row's values.
        holder.binding.interactiveType.visibility = View.GONE
        holder.binding.typeTitle.text = ""
        holder.binding.typeContent.visibility = View.VISIBLE
        when {
            InteractType.COMMENT.type == item.interactType -> {
                holder.binding.typeContent.text = item.content
                holder.binding.typeType.visibility = View.VISIBLE
                // funcType picks the label. Plain article comments show the comment label and the
                // title. Secondary comments show the replied-you label instead.
                when (item.funcType) {
                    "article_comment" -> {
                        holder.binding.typeType.setText(R.string.message_interact_type_comment)
                        holder.binding.typeTitle.text = item.title
                    }
                    "article_secondary_comment" -> {
                        holder.binding.typeType.setText(R.string.message_interact_type_reply)
                        holder.binding.typeType.visibility = View.GONE
                        holder.binding.interactiveType.visibility = View.VISIBLE
                        holder.binding.interactiveType.setText(R.string.message_interactive_replyed_you)
                        // The title is set only when quoteUser is present; for nickname "Ann" and
                        // title "Hi" it reads "@Ann：Hi". Without quoteUser it stays empty from the
                        // reset above.
                        item.quoteUser?.run {
                            holder.binding.typeTitle.text = "@${nickname}：${item.title}"
                        }
                    }
                    else -> {
                        holder.binding.typeType.visibility = View.GONE
                    }
                }
            }
            InteractType.LIKE.type == item.interactType -> {
                holder.binding.typeType.visibility = View.GONE
                // Both comment-like funcTypes share one text; typeTitle stays empty for them.
                if ("like_viewpoint_comment" == item.funcType || "like_viewpoint_secondary_comment" == item.funcType) {
                    holder.binding.typeContent.setText(R.string.message_interact_like_comment)
                } else if ("like_viewpoint" == item.funcType) {
                    holder.binding.typeContent.setText(R.string.message_interact_like_view)
                } else if ("like_article_comment" == item.funcType) {
                    // For liked article comments, the title and the praised-your-comment label are
                    // shown and the content is hidden.
                    holder.binding.typeTitle.text = item.title
                    holder.binding.typeContent.visibility = View.GONE
                    holder.binding.typeContent.text = ""

                    holder.binding.interactiveType.visibility = View.VISIBLE
                    holder.binding.interactiveType.setText(R.string.message_interactive_praised_your_comment)
                } else {
                    // Any other like funcType shows the title and hides the content line.
                    holder.binding.typeTitle.text = item.title
                    holder.binding.typeContent.visibility = View.GONE
                    holder.binding.typeContent.setText(R.string.message_interact_like_dynamic)
                }
            }
            InteractType.REPLY_TOPIC.type == item.interactType -> {
                holder.binding.typeType.visibility = View.VISIBLE
                holder.binding.typeType.setText(R.string.message_interact_type_reply)
                holder.binding.typeContent.text = item.content
            }
            InteractType.INVITE.type == item.interactType -> {
                holder.binding.typeType.visibility = View.GONE
                holder.binding.typeContent.setText(R.string.message_interact_invite_view)
            }
            else -> {
                holder.binding.typeType.visibility = View.GONE
                // For an unknown interactType, the content is cleared but left visible by the
                // earlier reset.
                holder.binding.typeContent.text = ""
            }
        }
        // The listener is replaced on every bind so it captures this item, and the position is
        // read when the click happens.
        holder.itemView.setClickListener {
            onItemClick(holder.adapterPosition, item)
        }
    }

}
