/*
 * Loads the goods list for one live room and shows it in a panel that slides in. Building the
 * helper starts loadData right away. The data is fetched off the main thread, delivered back on
 * it, and tied to the activity's lifecycle. It then fills the RecyclerView through an adapter with
 * one binder for IMGoodsModel. A failed or unsuccessful response shows the empty state. animateOut
 * slides the panel away and hides it.
 */
package com.lanvovo.dashi.live.room.ui.helper.impl

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.live.LiveRoomApi
import com.lanvovo.dashi.live.R
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RoomBottomGoodsDialogViewBinder
import com.lanvovo.dashi.livestream.model.IMGoodsModel
import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.base.ext.bindLifecycle
import com.talvavan.base.ext.ioToMain
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity
import com.talvavan.lingjidashi.base.lib.list.RAdapter
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.view.StatusView
import me.drakeet.multitype.Items

/**
 * des 商品推荐整体
 */
class RecommendGoodsHelper(
    val view: View,
    val mContext: BaseLingJiActivity,
    val mLiveId: String
) {

    private val refreshView = view.findViewById<RecyclerView>(R.id.base_refresh_list)
    private val containView = view.findViewById<StatusView>(R.id.base_state_container)


    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so both
     * findViewById fields above are set before loadData uses them.
     */
    init {
        loadData()
    }

    private fun animateIn() {
        // view.animate() keeps its listener between uses, so clearing it stops animateOut's GONE
        // callback from firing when this slide-in ends.
        view.animate().translationY(0f).setListener(null).setDuration(300)
    }

    fun loadData() {
        // With no lifecycle owner, nothing is fetched and no state is shown.
        mContext.lifecycleOwner?.let {
            LiveRoomApi.fetchGoodsByLid(mContext, "TAG", mLiveId)
                .ioToMain()
                .bindLifecycle(it)
                .subscribe({
                    if (it.success()) {
                        view.visibility = View.VISIBLE
                        refreshView.layoutManager = LinearLayoutManager(mContext)
                        // An empty list leaves the panel visible but with no adapter, no slide-in
                        // and no empty state.
                        if (it.data.list.size == 0) return@subscribe
                        val items = Items().apply {
                            // Each goods entry goes in as its own item.
                            addAll(it.data.list)
                        }
                        val adapter = RAdapter(items).apply {
                            // If the lookup gives no HomeService, a click only logs the event and
                            // does not navigate.
                            val homeService = NavigationHelper.getService("/homes/main") as? HomeService

                            register(
                                IMGoodsModel::class.java,
                                RoomBottomGoodsDialogViewBinder {
                                    StatisticsHelper.trackEvent(
                                        "liveroom_goodswindow_goods_click",
                                        "\u76f4\u64ad\u95f4_\u5546\u54c1\u6a71\u7a97_\u5546\u54c1\u70b9\u51fb"
                                    )
                                    homeService?.routerUrl(it.infoUrl)
                                })
                        }
                        refreshView.adapter = adapter
                        animateIn()
                    } else {
                        containView.showEmpty()
                    }
                }, {
                    containView.showEmpty()
                })
        }
    }

    fun animateOut() {
        // Moving the panel by twice its height puts it fully off screen: a height of 400 gives
        // translationY 800.
        view.animate().translationY(view.height * 2f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                }
            }).setDuration(300)
    }
}
