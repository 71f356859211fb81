/*
 * Each request is launched in viewModelScope, so it runs on the main dispatcher and is cancelled
 * when the ViewModel is cleared. Results are written to LiveData fields that the screen observes.
 * selectedId is the state that selectLoveFound and postInvite share, so a selection must come
 * before the invite.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.lanvovo.dashi.home.composition.model.LoveFoundModel
import com.lanvovo.dashi.home.core.UserInviteNumModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlinx.coroutines.launch

/**
 * The "love found" screen: the cards (liveData, read as loveFoundData), the card shown
 * (selectLoveFound), inviting its person to a synastry (postInvite / like: plateInviteResult, read
 * as inviteData), the heart-beat count left (inviteNumData) and the share card (path, url, ...).
 */
class CompositionLoveFoundViewModel : BaseViewModel() {
    /**
     * Created on first use, so no service exists until the first request.
     */
    val repository: LoveFoundRepository by lazy { createService(LoveFoundRepository::class.java) }

    val liveData = MutableLiveData<HttpModel<HttpListModel<LoveFoundModel>?>>()
    /**
     * Returns the same object as liveData, so both names see every value.
     */
    val loveFoundData: MutableLiveData<HttpModel<HttpListModel<LoveFoundModel>?>>
        get() = liveData

    val plateInviteResult = MutableLiveData<HttpModel<InviteAlloyPlateModel?>>()
    /**
     * Same object as plateInviteResult.
     */
    val inviteData: MutableLiveData<HttpModel<InviteAlloyPlateModel?>>
        get() = plateInviteResult

    val inviteNumData = MutableLiveData<HttpModel<UserInviteNumModel?>>()

    /**
     * These are null until something assigns them. The getShare* methods return them unchanged.
     */
    var path: String? = null
    var url: String? = null
    var desc: String? = null
    var imageUrl: String? = null
    var title: String? = null

    /**
     * A null value makes postInvite a no-op.
     */
    private var selectedId: String? = null

    /**
     * Each call starts its own coroutine, so two quick page loads can overlap.
     */
    fun loadData(page: Int, sex: Int) {
        viewModelScope.launch { LoveFoundDataBlock(this@CompositionLoveFoundViewModel, page, sex).invoke() }
    }

    fun loadLoveFound(page: Int, sex: Int) = loadData(page, sex)

    fun loadInviteNum() {
        viewModelScope.launch { inviteNumData.value = request { repository.inviteNum() } }
    }

    /** Loads where a result is shared to (path, url, title, desc, imageUrl). */
    fun loadInvite() {
        viewModelScope.launch { SharePathBlock(this@CompositionLoveFoundViewModel).invoke() }
    }

    fun selectLoveFound(id: String?) {
        selectedId = id
    }

    fun postInvite() {
        // With no selection, the method returns without sending a request.
        val uid = selectedId ?: return
        // uid is read before launching, so a later selectLoveFound does not affect this request.
        viewModelScope.launch { plateInviteResult.value = request { repository.plateInvite(uid) } }
    }

    fun like(id: String?) {
        // The selection stays set afterwards, so a later postInvite invites the same id again.
        selectLoveFound(id)
        postInvite()
    }

    fun markShown(id: String?) {
        val uid = id ?: return
        // The reply is discarded, and no LiveData changes.
        viewModelScope.launch { request { repository.postHadSeeUser(uid) } }
    }

    fun getShareUrl(): String? = url

    fun getShareImageUrl(): String? = imageUrl

    fun getShareTitle(): String? = title

    fun getShareDesc(): String? = desc

    /**
     * Returns the same field as getShareImageUrl.
     */
    fun getShareCover(): String? = imageUrl
}
