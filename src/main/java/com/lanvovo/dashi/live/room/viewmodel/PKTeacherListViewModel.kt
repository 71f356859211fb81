/*
 * Holds two results for the PK invite screen: one page of live masters, and the reply to an
 * invitation. Each call launches a request through the inherited launch and request helpers and
 * stores the HttpModel in the matching LiveData, which the screen reads through the read-only
 * getters.
 */
package com.lanvovo.dashi.live.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.live.LiveViewModel
import com.lanvovo.dashi.live.room.model.PKTeacherModel
import com.talvavan.lingjidashi.base.lib.base.viewbinder.model.BaseEmptyModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/** The masters live now whom the host can invite to a PK, and the invitation sent to one of them. */
class PKTeacherListViewModel : LiveViewModel() {
    private val list = MutableLiveData<HttpModel<HttpListModel<PKTeacherModel>>>()
    private val invite = MutableLiveData<HttpModel<BaseEmptyModel>>()

    fun listData(): LiveData<HttpModel<HttpListModel<PKTeacherModel>>> = list

    fun inviteResult(): LiveData<HttpModel<BaseEmptyModel>> = invite

    /**
     * Each load replaces the held value, so only the last page loaded is kept here.
     */
    fun loadList(page: Int) {
        launch { list.value = request { liveRepository.fetchPkTeacherList(page) } }
    }

    fun sendInvitation(id: String) {
        launch { invite.value = request { liveRepository.sendPkInvitation(id) } }
    }
}
