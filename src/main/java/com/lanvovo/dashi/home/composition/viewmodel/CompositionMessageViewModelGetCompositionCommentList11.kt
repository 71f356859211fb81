/*
 * Wraps a single comment-list service call, fetching one page of comment models for the given id
 * through the view model's composition service.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import com.lanvovo.dashi.home.composition.model.CompositionMessageModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class CompositionMessageViewModelGetCompositionCommentList11(
    val viewModel: CompositionMessageViewModel,
    val id: String, val page: Int
) {
    /**
     * Forwards id and page unchanged, without checking either value here.
     */
    suspend operator fun invoke(): HttpModel<HttpListModel<CompositionMessageModel>?> {
        return viewModel.getCompositionService().commentList(id, page)
    }
}
