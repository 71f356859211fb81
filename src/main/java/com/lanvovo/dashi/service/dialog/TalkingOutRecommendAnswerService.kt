package com.lanvovo.dashi.service.dialog

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator

/**
 * Looks up the answer service through the router.
 */
internal object TalkingOutRecommendAnswerService : () -> AnswerService
{
    override fun invoke(): AnswerService
    {
        // The cast throws if the route yields null or something other than an AnswerService.
        return RouterNavigator.navigateTo("/answers/main") as AnswerService
    }
}
