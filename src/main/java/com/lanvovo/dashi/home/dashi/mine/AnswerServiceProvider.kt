package com.lanvovo.dashi.home.dashi.mine

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Each call repeats the router lookup rather than caching, and the unchecked cast throws if
 * nothing of this type is registered.
 */
internal object AnswerServiceProvider : () -> AnswerService {
    // Looks up the service registered under its router path
    override fun invoke(): AnswerService {
        return NavigationHelper.getService("/answers/main") as AnswerService
    }
}
