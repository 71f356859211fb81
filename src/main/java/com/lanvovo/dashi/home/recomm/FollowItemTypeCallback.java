/*
 * Stateless singleton Kotlin function that passes each item type it receives to the static
 * HomeFollowFragment.access$10100 and returns null.
 */
package com.lanvovo.dashi.home.recomm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowItemTypeCallback implements Function1<ItemTypeEnum, Unit> {
    public static final  FollowItemTypeCallback INSTANCE = new FollowItemTypeCallback();

    private FollowItemTypeCallback(){

    }

    @Override
    public Unit invoke(ItemTypeEnum itemTypeEnum) {
        HomeFollowFragment.access$10100(itemTypeEnum);
        return null;
    }
}
