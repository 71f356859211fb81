/*
 * Hosts the order screen. When data loads it logs a statistics event for opening the order list.
 * If no OrderFragment is attached yet, it places one in the base container and passes the intent's
 * extras as its arguments.
 */
package com.lanvovo.dashi.answer.order;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/answer/mine/order")
public class OrderActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        //打点
        StatisticsHelper.onEvent("melterio_myorder", "我的订单");
        // The check stops a second OrderFragment from being stacked over one that is already
        // attached.
        if (findFragment(OrderFragment.class) == null) {
            // Extras may be null, and OrderFragment then falls back to the consult order type.
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, OrderFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {

    }
}
