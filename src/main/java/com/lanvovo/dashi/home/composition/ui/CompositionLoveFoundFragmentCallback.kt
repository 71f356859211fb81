/*
 * Handles swipes on the card stack: each swipe takes the front item off the fragment's list,
 * refreshes the adapter and marks the item shown in the view model. A left swipe only logs a
 * statistics event. A right swipe calls like through the view model, or at zero remaining count
 * shows a dialog or a toast. When the stack is emptied, the status page is switched and data
 * reloaded.
 */
package com.lanvovo.dashi.home.composition.ui

import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.composition.TanTanCallback
import com.lanvovo.dashi.home.dialog.model.StartCompoundDialog
import com.talvavan.base.ext.ToastExt
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper as StatisticsUtil
import com.talvavan.lingjidashi.base.lib.event.AppConfig

internal class CompositionLoveFoundFragmentCallback(
    private val fragment: CompositionLoveFoundFragment,
) : TanTanCallback.OnRemoveOverListener {

    override fun onTopViewPositionChanged(isLeftSwipe: Boolean) {
        val datas = fragment.listOf()
        if (!datas.isNullOrEmpty()) {
            // Read the front item before removing it so its id stays usable for markShown and
            // like.
            val likeModel = datas[0]
            datas.removeAt(0)
            // 进行过滑动，移除对应的空间
            fragment.adapterOf()?.notifyDataSetChanged()
            // 记录已经显示数据
            fragment.viewModelOf().markShown(likeModel.id)
            // 心动合盘不喜欢统计
            if (isLeftSwipe) {
                StatisticsUtil.onEvent("beckon_dislike", "\u5fc3\u52a8\u5408\u76d8_\u4e0d\u559c\u6b22")
            }
            // 喜欢数据
            else {
                // 已经没有次数
                if (fragment.remainCountOf() == 0) {
                    // At zero count, AppConfig's check chooses between a dialog whose action
                    // shares the mini program and a toast.
                    if (AppConfig.get().hasRemainingCount()) {
                        StartCompoundDialog.show(
                            fragment.requireActivity(),
                            CompositionLoveFoundFragmentShareAction(fragment),
                        )
                    } else {
                        ToastExt.showToast(R.string.home_alloy_plate_count_use_up_tip)
                    }
                }
                // 还有使用次数
                else {
                    fragment.loadingControllerOf().show()
                    fragment.viewModelOf().like(likeModel.id)
                }
            }
        }
    }

    override fun onRemoveOver() {
        fragment.switchStatusPageOf()
        fragment.reloadData()
    }
}
