package com.lanvovo.dashi.topic.topicdetail.viewbinder

import com.lanvovo.dashi.service.answer.AnswerService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Supplies the answer service for service cards; each call looks it up again and may return null.
 */
internal object TopicTeacherServiceViewBinderAnswerService2: () -> AnswerService? {
    // Looks the service up by its router path; null when it is missing or of another type
    override fun invoke() =NavigationHelper.findService("/answers/main") as? AnswerService
}
