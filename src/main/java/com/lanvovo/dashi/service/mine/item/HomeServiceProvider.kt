package com.lanvovo.dashi.service.mine.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator

/**
 * Looks up the home service through the router.
 */
internal object HomeServiceProvider : () -> HomeService
{
    override fun invoke(): HomeService
    {
        // The cast throws if the route yields null or something other than a HomeService.
        return RouterNavigator.navigateTo("/homes/main") as HomeService
    }
}
