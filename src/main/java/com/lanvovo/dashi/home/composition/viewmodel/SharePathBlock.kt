/*
 * Fetches share details from the repository and copies path, url, desc, imageUrl and title onto
 * the view model.
 */
package com.lanvovo.dashi.home.composition.viewmodel

import com.lanvovo.dashi.home.composition.model.ShareAddressModel
import com.talvavan.base.ext.isNotNull
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

class SharePathBlock(private val viewModel: CompositionLoveFoundViewModel) {
    suspend operator fun invoke(): HttpModel<ShareAddressModel> {
        val model = viewModel.repository.sharePath()
        // Copy the share details into the view model only when the request succeeded with data
        if (model.success() && model.getData().isNotNull()) {
            // A failed or empty response leaves the view model's earlier share values unchanged.
            viewModel.path = (model.getData() as ShareAddressModel).path
            viewModel.url = (model.getData() as ShareAddressModel).url
            viewModel.desc = (model.getData() as ShareAddressModel).desc
            viewModel.imageUrl = (model.getData() as ShareAddressModel).imageUrl
            viewModel.title = (model.getData() as ShareAddressModel).title
        }
        // The model is returned whether or not it succeeded, so callers can inspect failures.
        return model
    }
}
