/*
 * Each call looks up the user center service by route again; a null or mismatched result makes the
 * cast throw.
 */
package com.lanvovo.dashi.home.dashi.mine.item

import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

internal val UCenterServiceProvider = {
    NavigationHelper.navigate("/ucenters/main") as UCenterService
}
