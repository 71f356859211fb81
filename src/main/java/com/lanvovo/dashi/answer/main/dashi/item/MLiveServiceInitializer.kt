package com.lanvovo.dashi.answer.main.dashi.item

import com.lanvovo.dashi.service.live.LiveService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Looks up the LiveService registered under the "/lives/main" route.
 */
internal object MLiveServiceInitializer :
    () -> LiveService by { NavigationHelper.navigate("/lives/main") as LiveService }
