/*
 * Decides at home startup whether to show a newcomer gift dialog, and otherwise passes control on
 * through callBack. handle skips the network when the stored last-entry time falls on the same day
 * and the stored user id matches the logged-in uid. Otherwise loadActivity2Data queries
 * getNewComer, and falls back to getNewComerInfo when that reply is unsuccessful or errors.
 * handleData or handleActivity2Data then screens the reply: it invokes callBack when nothing is
 * left to claim, or else lazily builds its dialog and the shared NewComerPopupHandler and shows
 * the dialog with the model.
 */
package com.lanvovo.dashi.home.dialog.handle

import androidx.fragment.app.FragmentActivity
import com.lanvovo.dashi.home.HomeStorage
import com.lanvovo.dashi.home.R
import com.lanvovo.dashi.home.popup2.NewComerPopupHandler
import com.lanvovo.dashi.home.core.HomeApiClient
import com.lanvovo.dashi.home.dialog.Activity2NewComerGiftDialog
import com.lanvovo.dashi.home.dialog.NewComerGiftDialog
import com.lanvovo.dashi.home.dialog.model.NewComerModel
import com.talvavan.base.ext.isRelease
import com.talvavan.base.ext.toast
import com.talvavan.base.ext.toastRes
import com.talvavan.lingjidashi.base.lib.AppConfig
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter
import io.reactivex.functions.Consumer

/**
 * callBack is the continuation run whenever no dialog is to be shown, including when the fallback
 * request fails.
 */
class NewComerDialogCheck(val callBack: () -> Unit) : BaseDialogHandler() {

    private var mNewComerGiftDialog: NewComerGiftDialog? = null
    private var mActivity2NewComerGiftDialog: Activity2NewComerGiftDialog? = null

    /**
     * Shared by both data paths, so whichever path runs first creates it and runs handle(activity,
     * null), and the other reuses it unless isRelease() reports it released.
     */
    private var mNewComerActivityChecker: NewComerPopupHandler? = null

    override fun handle(activity: FragmentActivity) {
        //与上次进入app是同一天且是同一账号时，不再请求新人数据，直接回调
        val currentTimeMillis = System.currentTimeMillis()
        val homeStorage = HomeStorage
        // Either condition alone forces a reload: a new calendar day with the same account, or a
        // different account on the same day.
        if (!TimeFormatter.isSameDay(currentTimeMillis, homeStorage.lastEnterTime) || homeStorage.userId != AppConfig.LoginStore.getUid()) {
            loadActivity2Data(activity)
        } else {
            callBack()
        }
    }
    private fun requestNewComerGift(activity: FragmentActivity, teacherId: String) {
        // Bound to the activity lifecycle; on a successful reply the server message is toasted,
        // and any error is dropped.
        HomeApiClient.followTeacher(activity, TAG, teacherId)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(ToastMsgConsumer, ErrorIgnoreConsumer)
    }
    private fun requestActivity2Gift(activity: FragmentActivity, teacherId: String) {
        // On a successful reply the fixed home_receive_success string is toasted; errors are
        // dropped.
        HomeApiClient.getTeacherDetail(activity, TAG, teacherId)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(ReceiveSuccessConsumer, ThrowableIgnoreConsumer)
    }
    /**
     * 判断有没有需要领取的
     */
    private fun isAllReceived(dataList: List<NewComerModel.NewComerInfoModel?>?): Boolean {
        // Returns true for a null or empty list, and null entries are skipped. Example: entries
        // (received, not auth) and (received, auth) give false because of the second, so a dialog
        // is shown.
        var isAllReceived = true
        if (dataList != null) {
            for (model in dataList) {
                if (model != null && (model.isAuth() || !model.isIsReceive)) {
                    isAllReceived = false
                    break
                }
            }
        }
        return isAllReceived
    }

    private fun handleData(activity: FragmentActivity, model: NewComerModel?) {
        if (model.isRelease()) {
            callBack()
            return
        }
        // An empty list means there is nothing to offer, so the chain continues.
        if (model!!.dataList == null || model.dataList.isEmpty()) {
            callBack()
            return
        }

        if (isAllReceived(model.dataList)) {
            callBack()
            return
        }
        // The dialog is reused across calls, and its click lambda keeps the activity captured when
        // it was first created.
        if (mNewComerGiftDialog.isRelease()) {
            mNewComerGiftDialog = NewComerGiftDialog(activity, activity) { teacherId ->
                requestNewComerGift(activity, teacherId)
            }
        }
        if (mNewComerActivityChecker.isRelease()) {
            mNewComerActivityChecker = NewComerPopupHandler().apply {
                handle(activity, null)
            }
        }
        // setData runs before show so that the dialog displays this model's entries.
        mNewComerGiftDialog?.apply {
            setData(model)
            show()
        }
    }
    private fun handleActivity2Data(activity: FragmentActivity, model: NewComerModel?) {
        if (model.isRelease()) {
            callBack()
            return
        }
        // Same screening as handleData, but the dialog built below routes teacher clicks to
        // requestActivity2Gift.
        if (model!!.dataList == null || model.dataList.isEmpty()) {
            callBack()
            return
        }

        if (isAllReceived(model.dataList)) {
            callBack()
            return
        }
        if (mActivity2NewComerGiftDialog.isRelease()) {
            mActivity2NewComerGiftDialog = Activity2NewComerGiftDialog(activity, activity) { teacherId ->
                requestActivity2Gift(activity, teacherId)
            }
        }
        if (mNewComerActivityChecker.isRelease()) {
            mNewComerActivityChecker = NewComerPopupHandler().apply {
                handle(activity, null)
            }
        }
        mActivity2NewComerGiftDialog?.apply {
            setData(model)
            show()
        }
    }

    private fun loadNewComerData(activity: FragmentActivity) {
        HomeApiClient.getNewComerInfo(activity, TAG)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindLifecycle(activity))
                .subscribe({
                    // Only reached as the fallback of loadActivity2Data, so its data goes to
                    // handleActivity2Data rather than handleData.
                    if (HttpModel.dataSuccess(it)) {
                        handleActivity2Data(activity, it.data)
                    } else {
                        callBack()
                    }
                }, {
                    // callBack runs before handleLoadError, so the chain continues even when both
                    // requests have failed.
                    callBack()
                    handleLoadError(activity)
                })
    }

    fun loadActivity2Data(activity: FragmentActivity) {
        HomeApiClient.getNewComer(activity, TAG)
                .compose(ProviderFactory.create())
                .`as`(LifecycleTransformers.bindLifecycle(activity))
                .subscribe({
                    // An unsuccessful reply and a request error both lead to the fallback request
                    // rather than to callBack.
                    if (HttpModel.dataSuccess(it)) {
                        handleData(activity, it.data)
                    } else {
                        loadNewComerData(activity)
                    }
                }, {
                    loadNewComerData(activity)
                })
    }

    /**
     * Bypasses the network and the same-day check, feeding an already loaded model into the same
     * screening as the primary request.
     */
    fun showNewComerData(activity: FragmentActivity, data: NewComerModel) {
        handleData(activity, data)
    }

    private object ToastMsgConsumer : Consumer<HttpModel<Any>> {
        override fun accept(t: HttpModel<Any>) {
            if (HttpModel.dataSuccess(t)) {
                val msg = t.msg
                msg.toast()
            }
        }
    }

    private object ReceiveSuccessConsumer : Consumer<HttpModel<Any?>> {
        override fun accept(t: HttpModel<Any?>) {
            if (HttpModel.dataSuccess(t)) {
                R.string.home_receive_success.toastRes()
            }
        }
    }
    /**
     * Empty error consumers stop RxJava from routing subscription errors to its global error
     * handler.
     */
    private object ErrorIgnoreConsumer : Consumer<Throwable?> {
        override fun accept(ignored: Throwable?) {}
    }
    private object ThrowableIgnoreConsumer : Consumer<Throwable?> {
        override fun accept(ignored: Throwable?) {}
    }
    companion object {

        /**
         * Passed with every HomeApiClient call in this class.
         */
        const val TAG = "NewComerDialogCheck"
    }
}
