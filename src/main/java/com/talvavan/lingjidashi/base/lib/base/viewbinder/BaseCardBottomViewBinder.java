package com.talvavan.lingjidashi.base.lib.base.viewbinder;

/**
 * The card's rounded bottom row under the name the ucenter pages register; it is
 * {@link com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder}.
 */
public class BaseCardBottomViewBinder extends com.talvavan.lingjidashi.base.lib.base.viewbinder.CornerBottomBinder {
}
