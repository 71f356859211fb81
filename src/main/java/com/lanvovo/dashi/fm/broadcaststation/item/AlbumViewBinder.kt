package com.lanvovo.dashi.fm.broadcaststation.item

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.broadcaststation.model.AlbumModel
import com.lanvovo.dashi.fm.databinding.FmBroadcastStationAblumItemBinding
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import me.drakeet.multitype.ItemViewBinder
import mmc.image.ImageLoader2

/**
 * 广播站专辑条目: cover, album, host and latest audio names, unread mark; a tap opens the album's
 * programmes (/fm/live_list_program).
 */
class AlbumViewBinder(private val activity: Activity) : ItemViewBinder<AlbumModel, AlbumViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmBroadcastStationAblumItemBinding.inflateWithParent(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlbumModel) {
        val binding = holder.binding
        binding.albumName.text = item.name
        binding.authorName.text = item.teacher?.nickname ?: ""
        binding.songName.text = item.audio?.name ?: ""
        binding.unread.visibility = if (item.unread.isNullOrEmpty() || item.unread == "0") View.GONE else View.VISIBLE
        binding.unread.text = item.unread
        ImageLoader2.getInstance().load(activity, item.backgroundImage, binding.img, R.drawable.fm_course_prepare)
        binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("key_album_id", item.id)
            NavigationHelper.navigateWithBundle("/fm/live_list_program", bundle)
        }
    }

    class ViewHolder(val binding: FmBroadcastStationAblumItemBinding) : RecyclerView.ViewHolder(binding.root)
}
