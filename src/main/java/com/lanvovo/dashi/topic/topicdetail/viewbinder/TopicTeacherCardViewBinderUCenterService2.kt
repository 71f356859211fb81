package com.lanvovo.dashi.topic.topicdetail.viewbinder

import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Supplies the user centre service as a function, so callers get a fresh lookup and must handle
 * null.
 */
internal object TopicTeacherCardViewBinderUCenterService2: () -> UCenterService? {
    // Looks the service up by its router path; null when it is missing or of another type
    override fun invoke() =NavigationHelper.findService("/ucenters/main") as? UCenterService
}
