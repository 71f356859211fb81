package com.lanvovo.dashi.fm.main.recommend.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.main.recommend.model.TopicsModel
import com.lanvovo.dashi.service.fm.FMService
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 电台条目: an FM programme with its cover and a play/pause mark (isPlaying); a tap makes it the playing
 * one (onPlay) and opens the player on its album; a tap on the title tells onKeyword its id.
 */
class FmViewBinder(private val onPlay: (TopicsModel) -> Unit, private val onKeyword: (String) -> Unit) :
    ItemViewBinder<TopicsModel, RViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RViewHolder {
        return RViewHolder(inflater.inflate(R.layout.fm_recomm_fm_item, parent, false))
    }

    override fun onBindViewHolder(holder: RViewHolder, item: TopicsModel) {
        val title = holder.findView<TextView>(R.id.title)
        title?.text = item.title
        title?.setOnClickListener { onKeyword(item.id ?: "") }
        holder.findView<ImageView>(R.id.cover)?.let {
            ImageLoader2.getInstance().load(holder.itemView.context, item.coverList?.firstOrNull(), it, R.drawable.fm_course_prepare)
        }
        holder.findView<ImageView>(R.id.pause)?.isSelected = item.isPlaying
        holder.itemView.setOnClickListener {
            onPlay(item)
            item.isPlaying = true
            (NavigationHelper.navigate("/fms/main") as FMService?)?.goFMLive(item.albumType.toString(), item.albumId, item.id)
        }
    }
}
