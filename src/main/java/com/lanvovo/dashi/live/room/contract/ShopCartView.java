/*
 * Room component contract for a shop cart that opens, closes, reports whether it is open and
 * refreshes from an IMShopCartModel.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;

public interface ShopCartView extends RoomComponent {
    void closeShopCart();

    boolean isShopCartOpen();

    void openShopCart();

    void updateShopCart(IMShopCartModel model);
}
