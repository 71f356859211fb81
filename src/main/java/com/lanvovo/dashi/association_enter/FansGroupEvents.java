/*
 * Offers one static post method accepting a FansGroupBus.CustomEvent.
 */
package com.lanvovo.dashi.association_enter;

public final class FansGroupEvents {
    public static void post(FansGroupBus.CustomEvent event) {

    }
}
