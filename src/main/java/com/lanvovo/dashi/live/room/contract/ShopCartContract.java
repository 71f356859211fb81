/*
 * Room component for the live-room shopping cart, which takes IMShopCartModel updates, can be
 * cleared or shown, and reports whether it is empty.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;

public interface ShopCartContract extends RoomComponent {
    /**
     * 购物车更新显示状态
     *
     * @param cartModel 购物车信息
     */
    void updateCart(IMShopCartModel cartModel);

    /**
     * 清空购物车
     */
    void clearCart();

    /**
     * 显示购物车
     */
    void showCart();

    /**
     * @return boolean 是否为空
     */
    boolean isCartEmpty();
}
