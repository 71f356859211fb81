package com.lanvovo.dashi.home.dashi.mine

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Each call repeats the router lookup; the cast fails with an exception when the path resolves to
 * another type.
 */
internal object HomeServiceProvider : () -> HomeService {
    // Looks up the service registered under its router path
    override fun invoke(): HomeService {
        return NavigationHelper.getService("/homes/main") as HomeService
    }
}
