/*
 * Looks up the service at "/homes/main" on each call and returns it as a nullable HomeService.
 */
package com.lanvovo.dashi.relax.main

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

object HomeServiceProvider : () -> HomeService? {
    override fun invoke(): HomeService? = NavigationHelper.getService("/homes/main") as HomeService?
}
