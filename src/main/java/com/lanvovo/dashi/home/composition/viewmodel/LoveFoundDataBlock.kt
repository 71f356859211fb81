/*
 * Runs the repository love-found call for this page and sex through viewModel.request, then stores
 * the result in liveData.
 */
package com.lanvovo.dashi.home.composition.viewmodel

class LoveFoundDataBlock(private val viewModel: CompositionLoveFoundViewModel, private val page: Int,
                         private val sex: Int) {
    suspend operator fun invoke() {
        val model = viewModel.request {
            viewModel.repository.loveFound(page, sex = sex)
        }
        viewModel.liveData.value = model
    }
}
