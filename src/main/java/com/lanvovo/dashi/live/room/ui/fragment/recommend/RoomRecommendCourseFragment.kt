/*
 * Lists courses in a paged recycler view. Tapping a course returns it to the host activity as a
 * result and closes that activity. loadData fetches the page given by currentPage and passes the
 * response to handleListResponse. bindAdapter registers IMClassModel rows with a binder whose
 * click callback builds the result.
 */
package com.lanvovo.dashi.live.room.ui.fragment.recommend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomCourseViewBinder
import com.lanvovo.dashi.livestream.model.IMClassModel
import com.talvavan.base.ext.applySchedulers
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment
import com.talvavan.lingjidashi.base.lib.list.RAdapter

/**
 * 直播间推荐课程Fragment，选中课程后作为结果返回
 */
class RoomRecommendCourseFragment : BaseRvFragment() {
    override fun onBindView(view: View) {
        super.onBindView(view)
        view.setBackgroundColor(getColorRes(R.color.base_line_color))
    }

    override fun loadData() {
        // Requests the page numbered by currentPage, tagged with this class's name, with an empty
        // string as the last argument.
        val call = LiveRoomApi.fetchClassList(context, TAG, currentPage, "")
        val observable = call.applySchedulers()
        // The subscription is bound to lifecycleOwner. Any error is dropped, and null goes to
        // handleListResponse in place of a response.
        observable.bindLifecycle(lifecycleOwner)
                .subscribe({ listModelHttpModel -> handleListResponse(listModelHttpModel) }, { throwable -> handleListResponse<IMClassModel>(null) })
    }

    override fun bindAdapter(adapter: RAdapter) {
        adapter.register(IMClassModel::class.java, RoomCourseViewBinder { imClassModel ->
            val intent = Intent()
            // Callers read the chosen course under this key.
            intent.putExtra("extra_recommend_course", imClassModel)
            // Assumes the fragment is still attached when a row is tapped; otherwise the forced
            // non-null access throws.
            hostActivity!!.setResult(Activity.RESULT_OK, intent)
            hostActivity!!.finish()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private val TAG = RoomRecommendCourseFragment::class.java.name

        /**
         * The given bundle, possibly null, is used unchanged as the fragment's arguments.
         */
        fun newInstance(extras: Bundle?): RoomRecommendCourseFragment {
            val fragment = RoomRecommendCourseFragment()
            fragment.arguments = extras
            return fragment
        }
    }
}
