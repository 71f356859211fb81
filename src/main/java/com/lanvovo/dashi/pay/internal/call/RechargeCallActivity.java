/*
 * Routed activity that shows a RechargeCallFragment, built from the launching intent's extras,
 * inside the base_container layout.
 */
package com.lanvovo.dashi.pay.internal.call;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.pay.R;

/**
 * @desc 充值界面
 */
@Route(path = "/pay/recharge_call")
public class RechargeCallActivity extends BasePayActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {
    }

    @Override
    public void onLoadData() {
        // Skips loading when a RechargeCallFragment is already present or the intent has no
        // extras, so a launch without extras leaves the container empty.
        if (findFragment(RechargeCallFragment.class) == null && getIntent() != null && getIntent().getExtras() != null) {
            loadRoot(R.id.base_container, RechargeCallFragment.newInstance(getIntent().getExtras()));
        }
    }
}
