/*
 * Handles a click on the gift dialog's claim button: model.days and the two receive flags pick a
 * day, the matching analytics events are logged, and that day's data goes to
 * Activity2NewComerGiftDialog.receiveGift.
 */
package com.lanvovo.dashi.home.dialog

import android.view.View
import com.lanvovo.dashi.home.dialog.model.NewComerModel
import com.talvavan.base.ext.ApiContracts
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 matches invoke's single View argument; model picks the branch and dialog is passed to
 * the report check and receiveGift.
 */
internal class Activity2NewComerGiftDialogBindDataLambda(
    private val model: NewComerModel,
    private val firstDayData: NewComerModel.NewComerInfoModel,
    private val secondDayData: NewComerModel.NewComerInfoModel,
    private val dialog: Activity2NewComerGiftDialog,
    private val data: NewComerModel) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        // The branches are tested in order and at most one runs. With days=2 and neither day
        // claimed, the third branch runs. With days=3 and only day one claimed, no branch matches
        // and the click does nothing.
        if ((model.days == 1 || model.days == 0) && !firstDayData.isIsReceive) {
            if (!Activity2NewComerGiftDialog.isReported(dialog)) {
                //对第一天的按钮点击形成页面点击事件流上报：领取第一天
                StatisticsHelper.onEvent("homepage_newbag2_windows_receive_day1", "首页_礼包弹窗2_领取第一天")
            }
            // This check is separate from the one above, so one click can log both the homepage
            // event and the live-tab event.
            if (!ApiContracts.shouldReport(Unit)) {
                //对第一天的按钮点击形成页面点击事件流上报：领取第一天
                StatisticsHelper.onEvent("dashi_livetab_newbag2_windows_receive_day1", "直播tab_礼包2弹窗_领取第一天")
            }
            Activity2NewComerGiftDialog.receiveGift(dialog, firstDayData)
        } else if (model.days == 2 && firstDayData.isIsReceive && !secondDayData.isIsReceive) {
            if (!Activity2NewComerGiftDialog.isReported(dialog)) {
                //对第二天的按钮点击形成页面点击事件流上报：领取第二天
                StatisticsHelper.onEvent("homepage_newbag2_windows_receive_day2", "首页_礼包弹窗2_领取第二天")
            }
            if (!ApiContracts.shouldReport(Unit)) {
                //对第二天的按钮点击形成页面点击事件流上报：领取第二天
                StatisticsHelper.onEvent("dashi_livetab_newbag2_windows_receive_day2", "直播tab_礼包2弹窗_领取第二天")
            }
            Activity2NewComerGiftDialog.receiveGift(dialog, secondDayData)
        } else if (model.days >= 2 && !firstDayData.isIsReceive && !secondDayData.isIsReceive) {
            if (!Activity2NewComerGiftDialog.isReported(dialog)) {
                //对全部领取按钮点击形成页面点击事件流上报：一键领取
                StatisticsHelper.onEvent("homepage_newbag2_windows_receive_all", "首页_礼包弹窗2_一键领取")
            }
            if (!ApiContracts.shouldReport(Unit)) {
                //对全部领取按钮点击形成页面点击事件流上报：一键领取
                StatisticsHelper.onEvent("dashi_livetab_newbag2_windows_receive_all", "直播tab_礼包2弹窗_一键领取")
            }
            // The one-tap branch passes firstDayData to receiveGift.
            Activity2NewComerGiftDialog.receiveGift(dialog, firstDayData)
        }
    }
}
