package com.lanvovo.dashi.fm.main.recommend.item

import com.lanvovo.dashi.service.home.HomeService
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper

/**
 * Supplies the home service lazily, so each call performs a fresh lookup.
 */
internal class ToolsChildHomeServiceProvider() : () -> HomeService? {
    override fun invoke(): HomeService? {
        // Looks up the home service by its route; null when it is missing or of another type
        return (NavigationHelper.getService("/homes/main") as? HomeService)
    }
}
