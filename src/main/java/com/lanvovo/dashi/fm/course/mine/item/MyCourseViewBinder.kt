/*
 * Renders one course in a "my courses" list from a CommonClassModel, using the fm_course_tem
 * layout. Each bind lets the base binder fill the shared fields, then hides five action views and
 * shows only those that fit the course status. Every tap logs a statistics event, except the chat
 * record, then opens a URL through the home service or the fans group chat through the association
 * service.
 */
package com.lanvovo.dashi.fm.course.mine.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvovo.dashi.fm.R
import com.lanvovo.dashi.fm.common.item.CommonClassViewBinder
import com.lanvovo.dashi.service.association.AssociationService
import com.lanvovo.dashi.service.fm.model.CommonClassModel
import com.talvavan.base.ext.onClick
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

class MyCourseViewBinder : CommonClassViewBinder() {
    /**
     * Looked up once per binder through the router path; when the lookup yields null, tapping
     * enter-group does nothing.
     */
    private val mAssociationService: AssociationService? =
        NavigationHelper.navigate("/associations/main") as AssociationService?

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fm_course_tem, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonClassModel) {
        super.onBindViewHolder(holder, item)
        val vStatus = holder.itemView.findViewById<TextView>(R.id.status)
        val vDetail = holder.itemView.findViewById<TextView>(R.id.detail)
        val vEnterGroup = holder.itemView.findViewById<TextView>(R.id.enter_group)
        val vTest = holder.itemView.findViewById<TextView>(R.id.test)
        val vCourseRecord = holder.itemView.findViewById<TextView>(R.id.course_record)
        val vChatRecord = holder.itemView.findViewById<TextView>(R.id.chat_record)
        // All five actions are hidden before the status switch because holders are reused; without
        // this, a button shown for an earlier item would stay visible on this one.
        vDetail.setVisibility(View.GONE)
        vEnterGroup.setVisibility(View.GONE)
        vTest.setVisibility(View.GONE)
        vCourseRecord.setVisibility(View.GONE)
        vChatRecord.setVisibility(View.GONE)
        // Status 0 shows only the detail action, 1 shows exercise and group entry, and 2 shows
        // exercise plus whichever records have URLs; any other value leaves every action hidden
        // and never sets the status label or background.
        when (item.status) {
            0 -> {
                vStatus.text = holder.getString(R.string.fm_course_prepare)
                vDetail.setVisibility(View.VISIBLE)
                vStatus.background = holder.getDrawable(R.drawable.fm_course_prepare)
            }
            1 -> {
                vStatus.text = holder.getString(R.string.fm_course_going)
                vTest.setVisibility(View.VISIBLE)
                vEnterGroup.setVisibility(View.VISIBLE)
                vStatus.background = holder.getDrawable(R.drawable.fm_course_going)
            }
            2 -> {
                vStatus.text = holder.getString(R.string.fm_course_end)
                vTest.setVisibility(View.VISIBLE)
                // For example, an ended course with allMessageUrl null and a teacher URL set shows
                // only the exercise and chat record actions.
                if (!item.allMessageUrl.isNullOrEmpty()) {
                    vCourseRecord.setVisibility(View.VISIBLE)
                }
                if (!item.teacherMessageUrl.isNullOrEmpty()) {
                    vChatRecord.setVisibility(View.VISIBLE)
                }
                vStatus.background = holder.getDrawable(R.drawable.fm_course_end)
            }
        }
        // Listeners are set again on each bind so they capture the current item; the row and the
        // detail action open the same infoUrl but log different events.
        holder.itemView.onClick {
            StatisticsHelper.trackEvent("my_service_community_course_details", "我的服务_社群课程_课程详情")
            getHomeService()?.routerUrl(item.infoUrl)
        }
        vDetail.onClick {
            StatisticsHelper.trackEvent("course_mine_detail", "我的课程_查看详情")
            getHomeService()?.routerUrl(item.infoUrl)
        }
        vEnterGroup.onClick {
            StatisticsHelper.trackEvent("course_mine_group", "我的课程_进入小组")
            // The room is chosen by both the community id and its IM group id.
            mAssociationService?.routerFansGroupChatRoom(item.community.id, item.community.imGroupId)
        }
        vTest.onClick {
            StatisticsHelper.trackEvent("course_mine_myexercise", "我的课程_我的练习")
            getHomeService()?.routerUrl(item.exerciseInfoUrl)
        }
        vCourseRecord.onClick {
            StatisticsHelper.trackEvent("course_mine_record", "我的课程_课程记录")
            getHomeService()?.routerUrl(item.allMessageUrl)
        }
        vChatRecord.onClick {
            getHomeService()?.routerUrl(item.teacherMessageUrl)
        }
    }
}
