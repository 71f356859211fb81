package com.talvavan.lingjidashi.base.lib.base.binder;

/**
 * The card's rounded top row under the name the ucenter pages register; it is
 * {@link com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder}.
 */
public class BaseCardTopViewBinder extends com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerTopBinder {
}
