/*
 * Exposes the user center service as a function that repeats the router lookup each call and keeps
 * nothing.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder

import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

internal object UCenterServiceProvider : () -> UCenterService? {

    override fun invoke() = NavigationHelper.navigation("/ucenters/main") as? UCenterService
}
