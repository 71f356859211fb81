/*
 * Turns a funny-question list response into dialog updates. A successful, non-empty list fills the
 * FunnyQuestionDialog, shows a random question and starts auto play; any other response shows the
 * error state. The view model serves only as a non-null flag for success.
 */
package com.lanvovo.dashi.home.composition.dialog

import androidx.lifecycle.Observer
import com.lanvovo.dashi.home.composition.model.FunnyQuestInfoModel
import com.lanvovo.dashi.home.composition.viewmodel.CompositionMessageViewModel
import com.talvavan.base.ext.isNotNullOrEmpty
import com.talvavan.base.ext.isNull
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlin.random.Random

/**
 * <p>
 * Description: 获取搞笑选题回调监听
 */
internal class FunnyQuestListObserver(
    private val viewModel: CompositionMessageViewModel,
    private val dialog: FunnyQuestionDialog,
) : Observer<HttpModel<List<FunnyQuestInfoModel>>> {

    override fun onChanged(model: HttpModel<List<FunnyQuestInfoModel>>) {

        // Keep the view model only when the request succeeded with a non-empty list
        var result: CompositionMessageViewModel? = viewModel
        if (!(model!!.success() && model.data.isNotNullOrEmpty())) {
            result = null
        }

        if (!result.isNull()) {
            dialog.binding!!.statusView.showContent()
            dialog.showQuestions(model.data!!)
            // Random.nextInt(size) returns 0 to size minus one, so with 5 questions the first one
            // shown is index 0 to 4.
            dialog.showQuestion(Random.nextInt(dialog.questions!!.size))
            dialog.startAutoPlay()
        }
        if (result == null) {
            // Reached when the request failed or the list is null or empty.
            dialog.binding!!.statusView.showError()
        }
    }

}
