package com.lanvovo.dashi.answer.main.dashi.item

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Looks up the AnswerService registered under the "/answers/main" route.
 */
internal object MAnswerServiceInitializer :
    () -> AnswerService by { NavigationHelper.navigate("/answers/main") as AnswerService }
