/*
 * Hosts the coupon screen by inflating a bare container layout and placing one PrizeFragment in
 * it, built from the launching intent's extras.
 */
package com.lanvovo.dashi.pay.internal.prize;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>描述：优惠券容器页</p>
 */
@Route(path = "/pay/user_prize")
public class PrizeActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onBindView(View container) {
        // Adds the fragment only when none is present, such as after recreation restored one, so
        // two copies never stack.
        if (findFragment(PrizeFragment.class) == null) {
            Bundle data = getIntent().getExtras();
            loadRoot(R.id.base_container, PrizeFragment.newInstance(data));
        }
    }
}
