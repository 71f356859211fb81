package com.lanvovo.dashi.home.composition.viewmodel

import androidx.lifecycle.viewModelScope
import com.talvavan.lingjidashi.base.lib.http.coroutine.BaseViewModel
import kotlinx.coroutines.launch

class CompositionMessageViewModel : BaseViewModel() {
    fun checkUserStatus() {
        viewModelScope.launch {
            // Assigning .value is fine here because viewModelScope launches on the main
            // dispatcher; from a background thread it would throw.
            userStatusLiveData.value = request { service.checkUserStatus(compositionId) }
        }
    }

    fun addCompositionComment(msg: String) {
        viewModelScope.launch {
            // Keeps the comment text unchanged.
            val data = request { service.addCompositionCommentData(compositionId = compositionId, msg = msg) }
            resultLiveData.value = data
        }
    }

}
