/*
 * Binds each new RelaxMainModel into the views of a RelaxMainSence: the texts, the community group
 * entry with its tap handling, and the background video. It then asks the sence to refresh its
 * data and sets or applies the one-time guide flag. Every view is looked up by id on sence.view
 * each time the model changes, so the layout must already be inflated when a value arrives.
 */
package com.lanvovo.dashi.relax.main

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanvovo.dashi.relax.R
import com.lanvovo.dashi.relax.RelaxChannel
import com.lanvovo.dashi.relax.main.model.RelaxMainModel
import com.lanvovo.dashi.relax.widget.RelaxBkgVideoView
import com.talvavan.base.ext.click
import com.talvavan.base.ext.dismiss
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings
import de.hdodenhof.circleimageview.CircleImageView
import mmc.image.ImageLoader2

class RelaxMainObserver(private val sence: RelaxMainSence) : Observer<RelaxMainModel> {

    override fun onChanged(model: RelaxMainModel) {
        sence.view.findViewById<TextView>(R.id.title)?.text = model.title
        // The nickname gets a full-width comma in front, so "abc" is shown as "，abc".
        sence.view.findViewById<TextView>(R.id.name)?.text = "，${model.nickname}"
        sence.view.findViewById<TextView>(R.id.content)?.text = model.description

        //交流群
        if (model.communityGroup?.id.isNullOrEmpty()) {
            // Both the avatar and the name are hidden when there is no group or its id is null or
            // "". This uses findViewById without a safe call, so these ids must exist in the
            // layout.
            sence.view.findViewById<CircleImageView>(R.id.iv_group).visibility = View.GONE
            sence.view.findViewById<TextView>(R.id.tv_group_name).visibility = View.GONE
        } else {
            sence.view.findViewById<CircleImageView>(R.id.iv_group).visibility = View.VISIBLE
            sence.view.findViewById<TextView>(R.id.tv_group_name).visibility = View.VISIBLE
            // The id is non-empty here, so communityGroup is non-null and this block always runs.
            model.communityGroup?.let { group ->
                // 交流群名称需要展示
                sence.view.findViewById<TextView>(R.id.tv_group_name).text = group.title
                //群头像如果同步不到，显示默认头像
                ImageLoader2.getInstance().load(
                    sence.activity, group.icon,
                    sence.view.findViewById<CircleImageView>(R.id.iv_group),
                    R.drawable.base_avatar_round
                )
                // On a tap, the event is tracked first and RelaxChannel.join is called only when
                // the activity is non-null. After that, the tap either shows the popup or opens
                // the group.
                sence.view.findViewById<LinearLayout>(R.id.ly_group)
                    .click {
                        StatisticsHelper.trackEvent(
                            "my_tool_meditation_communication",
                            "冥想工具_交流群"
                        )
                        sence.activity?.let { activity -> RelaxChannel.join(activity) }
                        if (group.isPopup) {
                            //只是弹窗说明
                            sence.showJoinPopup(
                                group.id,
                                group.imGroupId,
                                group.title,
                                group.introduction
                            )
                            // Returning here stops openCommunityGroup from running, so a popup
                            // group is only shown as a popup and is never opened directly.
                            return@click
                        }
                        sence.openCommunityGroup(
                            group.id, group.imGroupId,
                        )

                    }
            }
        }

        // If video_view is missing, this whole call is skipped. The lambda resets
        // pageIndexLiveData to 0 whenever RelaxBkgVideoView invokes it.
        sence.view.findViewById<RelaxBkgVideoView>(R.id.video_view)
            ?.setVideoSource(Uri.parse(model.video)) {
                sence.viewModel.pageIndexLiveData.value = 0
            }
        // This runs only after all the views have been bound, whether or not a group is shown.
        sence.refreshData()
        // The guide stays visible the first time and the flag is set; once the flag is set,
        // the guide is dismissed.
        if (DashiBaseSettings.isWarmMainGuideShow()) {
            sence.view.findViewById<View>(R.id.layout_guide)?.dismiss()
        } else {
            DashiBaseSettings.setWarmMainGuideShow(true)
        }
    }

}
