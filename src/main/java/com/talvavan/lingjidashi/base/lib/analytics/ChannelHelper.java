package com.talvavan.lingjidashi.base.lib.analytics;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.common.ChannelUtils;

/**
 * Channel checks under the name the login page uses.
 */
public class ChannelHelper {

    public static boolean isHuaweiChannel(Context context) {
        return ChannelUtils.isHuaweiChannel(context);
    }
}
