package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

/**
 * Pay settings the screens show: prices are in the app's coins.
 */
public class PayConfig {

    /** The unit shown after a price. */
    public static String getPriceUnit() {
        return AppContextHolder.getInstance().getContext().getString(R.string.base_coin_gold);
    }
}
