/*
 * Holds one composition's id and runs CompositionService requests in viewModelScope, posting each
 * result into its own MutableLiveData, which callers observe through the getters. loadUserStatus
 * and loadMessages set compositionId first. checkUserStatus and addCompositionComment read
 * whatever id is current, so calling them before either loader sends an empty id.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.dashi.home.CompositionService
import com.lanvovo.dashi.home.composition.model.CompositionCommentResult
import com.lanvovo.dashi.home.composition.model.CompositionMessageModel
import com.lanvovo.dashi.home.composition.model.CompositionUserStatus
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import kotlinx.coroutines.launch

class CompositionMessageViewModel : BaseViewModel() {
    fun checkUserStatus() {
        viewModelScope.launch {
            // The id is read when the coroutine runs, and the new status replaces the last one
            // held.
            userStatusLiveData.value = request { service.checkUser(compositionId) }
        }
    }

    fun addCompositionComment(msg: String) {
        viewModelScope.launch {
            // The composition id is passed as alloyPlateId.
            val data = request { service.addComment(alloyPlateId = compositionId, msg = msg) }
            resultLiveData.value = data
        }
    }

    // What the message screen reads and asks for (its comments are paged by page, from 1).
    var compositionId: String = ""

    /**
     * Built on first access through createService, then reused by every request.
     */
    val service: CompositionService by lazy { createService(CompositionService::class.java) }

    private val userStatusLiveData = MutableLiveData<HttpModel<CompositionUserStatus?>>()

    private val resultLiveData = MutableLiveData<HttpModel<CompositionCommentResult?>>()

    private val messagesLiveData = MutableLiveData<HttpModel<HttpListModel<CompositionMessageModel>?>>()

    private val commentGreetData = MutableLiveData<HttpModel<HttpListModel<String>?>>()

    fun getCompositionService(): CompositionService = service

    fun getUserStatus(): LiveData<HttpModel<CompositionUserStatus?>> = userStatusLiveData

    fun getCommentResult(): LiveData<HttpModel<CompositionCommentResult?>> = resultLiveData

    fun getMessages(): LiveData<HttpModel<HttpListModel<CompositionMessageModel>?>> = messagesLiveData

    /**
     * This returns the same object as getGreetMessages but typed as mutable, so outside code can
     * post values that greeting observers also receive.
     */
    fun getCommentGreetData(): MutableLiveData<HttpModel<HttpListModel<String>?>> = commentGreetData

    fun getGreetMessages(): LiveData<HttpModel<HttpListModel<String>?>> = commentGreetData

    fun loadUserStatus(id: String) {
        // The id must be stored before the check, because checkUserStatus reads the field.
        compositionId = id
        checkUserStatus()
    }

    fun loadMessages(id: String, page: Int) {
        // Keeping the id means a later sendComment targets this composition. The page is passed on
        // unchanged.
        compositionId = id
        viewModelScope.launch {
            messagesLiveData.value = request(CompositionMessageViewModelGetCompositionCommentList11(this@CompositionMessageViewModel, id, page)::invoke)
        }
    }

    fun loadGreetMessages() {
        // Nothing is assigned here, unlike loadMessages. Any result comes from the invoked object,
        // which gets this view model and the scope.
        viewModelScope.launch { CompositionMessageViewModelGetCompositionCommentGreet1(this@CompositionMessageViewModel).invoke(this) }
    }

    /** The greetings come with loadGreetMessages; nothing else is configured for the screen. */
    fun loadConfig() {
    }

    /**
     * The comment is sent for the current compositionId.
     */
    fun sendComment(msg: String) = addCompositionComment(msg)
}
