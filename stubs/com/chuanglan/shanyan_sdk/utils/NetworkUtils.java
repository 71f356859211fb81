// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// operator lookup. There is no SIM on this host: no operator is known.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class NetworkUtils {

    public static String getOperatorInfo(Context context) {
        return "";
    }
}
