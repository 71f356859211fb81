package com.lanvovo.dashi.home.composition.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Requests the composition detail and publishes the result to the view model's live data. */
internal suspend fun CoroutineScope.CompositionDetailViewModelGetCompositionDetail1(model: CompositionDetailViewModel){
    val data = model.compositionDetailLiveData
    // The request is built with this coroutine scope, tying it to the caller's scope.
    val result = model.request { model.service.detail(model.getCompositionId()) }
    // Assigned only after the suspending request returns, so observers never see a partial value.
    data.value = result
}
