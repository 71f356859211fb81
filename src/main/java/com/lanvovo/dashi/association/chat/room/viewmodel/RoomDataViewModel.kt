/*
 * Keeps the last sign result as LiveData, answers login state from the login store, and opens the
 * login flow through the router. uiStateViewModel is lateinit, so it must be assigned before
 * either top-level accessor reads it, or the read throws.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.association.chat.room.model.bean.SignResponseModel
import com.lanvovo.dashi.service.login.LoginService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper
import com.talvavan.lingjidashi.base.lib.scene.base.BaseViewModel
import com.talvavan.lingjidashi.base.lib.bus.LoginStore

/**
 * The group's daily sign-in: the signed-in state of the user, the last sign result, and the room's
 * screen state it reports to.
 */
class RoomDataViewModel(application: Application) : BaseViewModel(application) {

    lateinit var uiStateViewModel: RoomUIStateViewModel

    val signInfo = MutableLiveData<SignResponseModel>()

    fun isLoggedIn(): Boolean = LoginStore.isLogin()

    fun updateSignInfo(model: SignResponseModel) {
        signInfo.value = model
    }

    /**
     * The safe cast means a route that yields null, or something other than a LoginService, leaves
     * the call doing nothing.
     */
    fun showLoginDialog() {
        (NavigationHelper.navigate("/logins/main") as? LoginService)?.goLogin()
    }
}

internal fun getUiStateViewModel(viewModel: RoomDataViewModel): RoomUIStateViewModel = viewModel.uiStateViewModel

/**
 * Returns the same instance as getUiStateViewModel.
 */
internal fun getLoadingViewModel(viewModel: RoomDataViewModel): RoomUIStateViewModel = viewModel.uiStateViewModel
