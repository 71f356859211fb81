package com.lanvovo.dashi.topic.topicdetail.viewbinder

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Supplies the home service as a function; a null result makes detail routing silently do nothing.
 */
internal object TopicTeacherServiceViewBinderHomeService2: () -> HomeService? {
    // Looks the service up by its router path; null when it is missing or of another type
    override fun invoke() =NavigationHelper.findService("/homes/main") as? HomeService
}
