package com.lanvovo.dashi.answer.main.dashi.item

import com.lanvovo.dashi.service.ucenter.UCenterService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Looks up the UCenterService registered under the "/ucenters/main" route.
 */
internal object MUCenterServiceInitializer :
    () -> UCenterService by { NavigationHelper.navigate("/ucenters/main") as UCenterService }
