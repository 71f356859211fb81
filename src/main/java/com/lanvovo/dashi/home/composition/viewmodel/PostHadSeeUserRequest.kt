/*
 * A suspend function returning the repository's postHadSeeUser response for the stored uid.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

private class PostHadSeeUserRequest(
    private val viewModel: CompositionLoveFoundViewModel,
    private val uid: String
) : suspend () -> HttpModel<Any?> {

    override suspend fun invoke(): HttpModel<Any?> {
        // Called directly, not through viewModel.request.
        return viewModel.repository.postHadSeeUser(uid)
    }
}
