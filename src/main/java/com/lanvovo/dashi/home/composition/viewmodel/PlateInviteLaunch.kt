/*
 * Wraps one invite call as a suspend function of a scope: the repository call goes through
 * viewModel.request, and its HttpModel result is then written to plateInviteResult.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlinx.coroutines.CoroutineScope

/** Requests a plate invite for the given user and publishes the response. */
private class PlateInviteLaunch(
    private val viewModel: CompositionLoveFoundViewModel,
    private val uid: String
) : suspend (CoroutineScope) -> Unit {
    override
    suspend fun invoke(scope: CoroutineScope) {
        val response: HttpModel<InviteAlloyPlateModel?> = viewModel.request {
            viewModel.repository.plateInvite(uid)
        }
        // Written only once request has returned.
        viewModel.plateInviteResult.value = response
    }
}
