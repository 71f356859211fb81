/*
 * Wraps a quest click handler as a one-argument function: each invoke checks the bound item's
 * answerId and may pass the clicked quest, with that item, to the binder's onQuestClick.
 */
package com.lanvovo.dashi.home.composition.item.detail

import com.lanvovo.dashi.home.composition.model.FunnyQuestInfoModel
import com.lanvovo.dashi.home.composition.model.FunnyQuestModel
import com.lanvovo.dashi.home.databinding.HomeCompositiomFunnyQuestLeftItemBinding
import com.talvavan.base.ext.isNotNullOrEmpty
import com.talvavan.base.ext.isNull
import kotlin.jvm.internal.Lambda

private class CompositionFunnyQuestLeftViewBinderOnBindLambda(
    private val thisApply: HomeCompositiomFunnyQuestLeftItemBinding,
    private val binder: CompositionFunnyQuestLeftViewBinder,
    private val holder: CompositionFunnyQuestLeftViewBinder.ViewHolder,
    private val item: FunnyQuestInfoModel,
) : Lambda<Unit>(1), Function1<FunnyQuestModel, Unit> {
    override fun invoke(it: FunnyQuestModel) {
        // The inner expression yields thisApply only when answerId is non-empty and equals "0"
        // ("0" gives thisApply, "3" gives null); the negated isNull result on that value gates the
        // call.
        if (!(if (item.answerId.isNotNullOrEmpty() && item.answerId == "0") thisApply else null).isNull()) {
            binder.onQuestClick.invoke(it, item)
        }
    }

}
