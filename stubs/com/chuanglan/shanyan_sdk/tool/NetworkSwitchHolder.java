// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// holder of the network-switch flag read by the SDK's init.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

public class NetworkSwitchHolder {

    private static final NetworkSwitchHolder INSTANCE = new NetworkSwitchHolder();

    private boolean networkSwitch;

    public static NetworkSwitchHolder getInstance() {
        return INSTANCE;
    }

    public void setNetworkSwitch(Context context, boolean networkSwitch) {
        this.networkSwitch = networkSwitch;
    }
}
