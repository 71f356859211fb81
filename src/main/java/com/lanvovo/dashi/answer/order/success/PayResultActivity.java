/*
 * Hosts the payment-result screen. It inflates a container layout with a top bar and titles it
 * with the pay-success string. It then places a PayResultFragment, built from the launching
 * intent's extras, into that container. The back arrow finishes the activity.
 */
package com.lanvovo.dashi.answer.order.success;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * @desc 支付结果
 */
@Route(path = "/answers/fast_test_payresult")
public class PayResultActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // Adds the fragment only when none is found, so a fragment restored along with the
        // activity is not added a second time.
        if (findFragment(PayResultFragment.class) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, PayResultFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.base_pay_success);
        topBar.getLeftView().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
