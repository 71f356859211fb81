/*
 * A stateless singleton Function1 that looks up the HomeService registered at "/homes/main" and
 * forwards its String argument to that service's routerUrl.
 */
package com.lanvovo.dashi.association.chat.room.item;

import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;

import kotlin.jvm.functions.Function1;

// Opens a link from an announcement through the home module's router
public final class HomeRouteAction implements Function1 {
    public static final HomeRouteAction INSTANCE = new HomeRouteAction();

    private HomeRouteAction() {
    }

    @Override
    public final Object invoke(Object str) {
        HomeService homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
        // When the lookup yields null, the string is dropped without error.
        if (homeService != null) {
            homeService.routerUrl((String) str);
        }
        // Always null; the action produces no result.
        return null;
    }
}
