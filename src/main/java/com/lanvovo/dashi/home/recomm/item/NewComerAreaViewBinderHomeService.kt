/*
 * Resolves the home service through the router each time this object is invoked.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator

object NewComerAreaViewBinderHomeService : () -> HomeService? {
    override fun invoke(): HomeService? {
        // Any routed result that is not a HomeService becomes null.
        return RouterNavigator.navigateTo("/homes/main") as? HomeService
    }
}
