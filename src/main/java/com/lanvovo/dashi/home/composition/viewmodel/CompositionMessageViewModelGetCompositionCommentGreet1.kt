package com.lanvovo.dashi.home.composition.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the comment greetings and posts the result to the view model's live data.
 */
class CompositionMessageViewModelGetCompositionCommentGreet1(
    val viewModel: CompositionMessageViewModel
) {
    /**
     * The scope parameter is never read; the request runs in the caller's coroutine and the result
     * is assigned once it completes.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val data = viewModel.getCommentGreetData()
        data.value = viewModel.request(CompositionMessageViewModelGetCompositionCommentGreet11(viewModel)::invoke)
    }
}
