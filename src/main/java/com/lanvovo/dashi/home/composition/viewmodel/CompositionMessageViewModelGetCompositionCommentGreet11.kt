/*
 * Wraps the comment-greeting service call as a suspending invokable; the greeting loader hands its
 * bound invoke to the view model's request helper.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class CompositionMessageViewModelGetCompositionCommentGreet11(
    val viewModel: CompositionMessageViewModel
) {
    suspend operator fun invoke(): HttpModel<HttpListModel<String>?> {
        return viewModel.getCompositionService().commentGreet()
    }
}
