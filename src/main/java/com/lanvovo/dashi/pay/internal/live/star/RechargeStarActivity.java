/*
 * Hosts the star recharge screen in a bare container layout. When data loads it sets up the status
 * bar and attaches the recharge fragment. The fragment is built from the launching intent's
 * extras.
 */
package com.lanvovo.dashi.pay.internal.live.star;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/pay/recharge_live_star")
public class RechargeStarActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View bindView) {

    }

    @Override
    public void onLoadData() {
        StatusBarUtils.initStatusBar(getActivity());
        RechargeStarFragment fragment = findFragment(RechargeStarFragment.class);
        // The fragment is added only if none is attached yet and the intent carries extras, so a
        // recreated activity keeps its restored fragment instead of stacking a second one.
        if (fragment == null && getIntent() != null && getIntent().getExtras() != null) {
            loadRoot(R.id.base_container, RechargeStarFragment.newInstance(getIntent().getExtras()));
        }
    }
}
