/*
 * Kotlin function bound to one HomeRecommFragment; each invoke passes the received item type to
 * that fragment's j1 and returns null.
 */
package com.lanvovo.dashi.home.recomm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRecommItemTypeCallback implements Function1<ItemTypeEnum, Unit> {
    public final HomeRecommFragment fragment;

    public HomeRecommItemTypeCallback(HomeRecommFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ItemTypeEnum itemTypeEnum) {
        fragment.j1(itemTypeEnum);
        return null;
    }
}
