/*
 * Binds a CommentListItemModel as a comment row. The like count shows zanTotal and is selected
 * when isZan is set. The audio name shows only when showAlbum is on and the name is not empty. A
 * tap on the count calls the optional listener's onZanClick with the audio id as an int, the
 * comment id and the holder's position, and does nothing when the listener is null.
 */
package com.lanvovo.dashi.fm.program.page.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmProgramCommendItemBinding
import com.lanvovo.dashi.fm.live.commend.CommendView
import com.lanvovo.dashi.fm.live.model.CommentListItemModel
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 评论条目: avatar, name, time, text and like count; showAlbum also shows the audio the comment is on.
 * A tap on the like count goes to the listener with the row position.
 */
class CommendViewBinder(private val showAlbum: Boolean, private val listener: CommendView?) :
    ItemViewBinder<CommentListItemModel, CommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmProgramCommendItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommentListItemModel) {
        val b = holder.binding
        b.name.text = item.nickname
        b.time.text = item.createdAt
        b.content.text = item.content
        b.unlike.text = item.zanTotal.toString()
        b.unlike.isSelected = item.isZan
        // The text is set even when hidden, so a recycled row never keeps an older name.
        b.albumName.visibility = if (showAlbum && !item.audioName.isNullOrEmpty()) View.VISIBLE else View.GONE
        b.albumName.text = item.audioName
        ImageLoader2.getInstance().loadAvatar(holder.itemView.context, item.avatar, b.avatar, R.drawable.fm_course_prepare)
        b.unlike.setOnClickListener {
            // An audio id that is null or not an integer becomes 0. For example, "12" gives 12 and
            // "a1" gives 0.
            listener?.onZanClick(item.audioId?.toIntOrNull() ?: 0, item.id, getPosition(holder))
        }
    }

    class ViewHolder(val binding: FmProgramCommendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
