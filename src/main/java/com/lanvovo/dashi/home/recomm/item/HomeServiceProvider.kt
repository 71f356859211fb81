/*
 * Supplies a HomeService by resolving the "/homes/main" route through RouterNavigator; any other
 * result type makes the cast throw.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator

internal object HomeServiceProvider : () -> HomeService {
    override fun invoke(): HomeService {
        return RouterNavigator.navigateTo("/homes/main") as HomeService
    }
}
