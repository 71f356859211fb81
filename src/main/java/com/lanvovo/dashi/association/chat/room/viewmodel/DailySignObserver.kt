/*
 * Handles the daily sign-in request. onNext reports failures, applies a successful sign-in and
 * clears the loading flag. onError clears the same flag after the base observer's handling.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.lanvovo.dashi.association.CommunityEventLogger
import com.lanvovo.dashi.association.chat.room.model.bean.SignResponseModel
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel
import com.talvavan.base.ext.ToastUtils
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * 签到之后结果观察者
 */
class DailySignObserver(private val roomInfo: IMRoomInfoModel, private val viewModel: RoomDataViewModel) : ToastErrorObserver<HttpModel<SignResponseModel?>>() {

    override fun onNext(model: HttpModel<SignResponseModel?>) {
        // A non-200 code is toasted only when the message is non-null and the user is logged in.
        if (model.code != 200) {
            model.msg?.takeIf { viewModel.isLoggedIn() }?.also {
                ToastUtils.show(it)
            }
        }
        // Sign-in data is applied only while logged in. A logged-out user instead gets the login
        // dialog below.
        model.data?.also {
            if (!viewModel.isLoggedIn()) {
                return@also
            }
            CommunityEventLogger.logPunch(roomInfo.id, it.signDay.toString())
            viewModel.updateSignInfo(it)
            getUiStateViewModel(viewModel).notifySignSuccess()
        }
        getLoadingViewModel(viewModel).isShowLoading = false
        if (!viewModel.isLoggedIn()) {
            viewModel.showLoginDialog()
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        getLoadingViewModel(viewModel).isShowLoading = false
    }
}
