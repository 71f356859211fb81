/*
 * Pull-down refresh header for the recharge page; its container is made transparent right after
 * the base constructor so the page background shows.
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.content.Context;

import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

/**
 * 充值页面的下拉刷新头部，背景透明
 */

public class IngotRechargeRefreshHeader extends LRefreshHeader {


    public IngotRechargeRefreshHeader(Context context) {
        super(context);
        this.getContainer().setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
    }
}
