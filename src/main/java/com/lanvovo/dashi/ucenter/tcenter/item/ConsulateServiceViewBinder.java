package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;

import com.lanvovo.dashi.service.login.User;

/**
 * The master's consult-service row under the name the master's pages register it; it is {@link ConsulateServiceItem}.
 */
public class ConsulateServiceViewBinder extends ConsulateServiceItem {

    public ConsulateServiceViewBinder(Activity activity, String orderSource, User user) {
        super(activity, orderSource, user);
    }
}
