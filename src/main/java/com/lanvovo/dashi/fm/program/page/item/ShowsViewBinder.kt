/*
 * Binds one audio row of an album's program list. The row number comes from the holder's adapter
 * position, not from the item. Duration and play count pass through TimeFormatter before they fill
 * the view or a string resource. A tap gets the FM service through the router and opens the player
 * with the album's type and id and the audio's id.
 */
package com.lanvovo.dashi.fm.program.page.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.databinding.FmProgramShowsItemBinding
import com.lanvovo.dashi.service.fm.FMService
import com.lanvovo.dashi.service.fm.model.AudioListItemModel
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter
import me.drakeet.multitype.ItemViewBinder

/**
 * 节目条目: its number, name, length, plays, comments and date; a tap opens the player on it
 * (FMService.goFMLive), as the app's other audio lists do.
 */
class ShowsViewBinder : ItemViewBinder<AudioListItemModel, ShowsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FmProgramShowsItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AudioListItemModel) {
        val b = holder.binding
        val resources = holder.itemView.resources
        // The adapter position is zero-based, so the first row shows 1. Any rows the adapter
        // places above the programs also raise this number.
        b.index.text = (getPosition(holder) + 1).toString()
        b.title.text = item.name
        b.time.text = TimeFormatter.formatMinuteColonSecond(item.duration.toLong())
        b.playCount.text = resources.getString(R.string.fm_program_play_count, TimeFormatter.formatCountWan(item.playTotal))
        b.commendCount.text = resources.getString(R.string.fm_program_commend_count, item.commentTotal)
        b.creatTime.text = item.createdAt
        // item.album may be null. In that case null type and id are passed on to goFMLive; the tap
        // is not skipped.
        holder.itemView.setOnClickListener {
            (NavigationHelper.navigate("/fms/main") as FMService?)?.goFMLive(item.album?.type, item.album?.id, item.id)
        }
    }

    class ViewHolder(val binding: FmProgramShowsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
