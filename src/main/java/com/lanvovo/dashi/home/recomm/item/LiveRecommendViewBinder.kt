/*
 * Binds one home recommendation item for a live broadcast into a row. It fills the cover, the
 * state and type icons, the host's avatar, name and job title, and the live title. A
 * status-dependent line shows either a start time with a forecast icon, or an online count with a
 * running audio animation. Tapping the row copies the item's identifiers into a LiveInfoModel and
 * hands it to a LiveService, together with the activity given at construction.
 */
package com.lanvovo.dashi.home.recomm.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.databinding.HomeLiveRecommendItemBinding
import com.lanvovo.dashi.service.home.HomeRecommModel
import com.lanvovo.dashi.service.live.LiveInfoModel
import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.base.ext.loadCircleImage
import com.talvavan.base.ext.loadImage
import com.talvavan.base.ext.setOnSafeClick
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder
import com.talvavan.lingjidashi.base.lib.list.RViewHolder
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils

/**
 * ClassName LiveRecommendViewBinder
 * Desc 推荐直播 ViewBinder
 */
class LiveRecommendViewBinder(val activity: FragmentActivity) : ItemViewBinder<HomeRecommModel, LiveRecommendViewBinder.ViewHolder>() {

    /**
     * Keeps the generated binding so binding can reach child views directly.
     */
    class ViewHolder(val binding: HomeLiveRecommendItemBinding) : RViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HomeLiveRecommendItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Resolved only on first access, which here is a row tap; the as cast throws if the route
     * yields anything other than a non-null LiveService.
     */
    private val liveService: LiveService by lazy {
        RouterNavigator.navigateTo("/lives/main") as LiveService
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeRecommModel) {
        loadImage(item.image, holder.binding.cover)

        loadImage(item.topIcon, holder.binding.liveState)
        loadImage(item.iconStatusTag, holder.binding.liveType)

        // Only 0 and 1 are handled; any other status leaves the watch line, its drawable and the
        // animation untouched by this call.
        when (item.status) {
            0 -> {
                holder.binding.watchCount.text = item.startTimeFormat
                BadgeUtils.setLeftResDrawable(holder.binding.watchCount, R.drawable.home_live_forecast_icon)
                holder.binding.playAudioAnim.visibility = View.GONE
                holder.binding.playAudioAnim.stopAnimation()
            }

            1 -> {
                holder.binding.playAudioAnim.visibility = View.VISIBLE
                // Setting resource 0 removes any background from the animation view.
                holder.binding.playAudioAnim.setBackgroundResource(0)
                holder.binding.playAudioAnim.setSize(12F)
                holder.binding.playAudioAnim.startAnimation()
                holder.binding.watchCount.text = TimeFormatter.formatCountWPlus(item.onlineNum)
                // Clears the forecast icon that a status 0 bind may have left on this reused view.
                holder.binding.watchCount.setCompoundDrawables(null, null, null, null)
            }
        }

        loadCircleImage(item.avatar, holder.binding.avatar, R.drawable.base_avatar_round)
        holder.binding.teacherName.text = item.nickname
        holder.binding.jobTitle.text = item.jobTitle
        holder.binding.liveTitle.text = item.title

        // Set again on every bind, so the listener captures the currently bound item.
        holder.itemView.setOnSafeClick {
            val liveInfoModel = LiveInfoModel()
            liveInfoModel.id = item.id
            liveInfoModel.liveId = item.liveId
            liveInfoModel.imGroupId = item.imGroupId
            liveInfoModel.status = item.status
            liveInfoModel.uid = item.uid
            liveInfoModel.isVideo = item.isVideo
            liveService.pareToLive(activity, liveInfoModel)
        }
    }
}
