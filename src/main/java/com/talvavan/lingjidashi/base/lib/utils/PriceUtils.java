package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 价格显示: a price in base units formatted with the app's currency rate (see CurrencyFormatter).
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    public static String formatPrice(String price) {
        return CurrencyFormatter.getInstance().formatPrice(price);
    }

    public static String formatAmount(String amount) {
        return formatPrice(amount);
    }
}
