/*
 * Pull-to-refresh header for service pages that paints its container with the user-center
 * background colour.
 */
package com.lanvovo.dashi.ucenter.service;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

public class ServiceRefreshHeader extends LRefreshHeader {
    public ServiceRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(ContextCompat.getColor(context,R.color.ucenter_bg_color));
    }
}
