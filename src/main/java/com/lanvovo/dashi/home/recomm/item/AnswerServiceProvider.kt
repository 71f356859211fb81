/*
 * Supplies an AnswerService on each call by resolving the "/answers/main" route through
 * RouterNavigator and casting the result.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator

internal object AnswerServiceProvider : () -> AnswerService {
    override fun invoke(): AnswerService {
        return RouterNavigator.navigateTo("/answers/main") as AnswerService
    }
}
