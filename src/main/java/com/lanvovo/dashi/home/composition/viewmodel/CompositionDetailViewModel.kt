package com.lanvovo.dashi.home.composition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.dashi.home.CompositionService
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlinx.coroutines.launch

/**
 * The synastry result (one alloy plate) its screen and tabs share: its detail, whether the
 * greeting list is open, the unlock requests, and a reload asked for by a tab.
 */
class CompositionDetailViewModel : BaseViewModel() {
    private var compositionId: String = ""

    val service: CompositionService by lazy { createService(CompositionService::class.java) }

    val compositionDetailLiveData = MutableLiveData<HttpModel<CompositionDetailModel?>>()

    val detailData: LiveData<HttpModel<CompositionDetailModel?>>
        get() = compositionDetailLiveData

    val needRefresh = MutableLiveData<Boolean>()

    private val showMessageList = MutableLiveData<Boolean>()

    private val unlockRequest = MutableLiveData<Boolean>()

    fun getCompositionId(): String = compositionId

    fun setCompositionId(id: String) {
        compositionId = id
    }

    fun getShowMessageList(): MutableLiveData<Boolean> = showMessageList

    fun getUnlockRequest(): MutableLiveData<Boolean> = unlockRequest

    /** The result is locked until it is opened (is_open 1). */
    fun isLocked(): Boolean = compositionDetailLiveData.value?.data?.info?.isOpen != 1

    fun loadData() {
        viewModelScope.launch { CompositionDetailViewModelGetCompositionDetail1(this@CompositionDetailViewModel) }
    }
}
