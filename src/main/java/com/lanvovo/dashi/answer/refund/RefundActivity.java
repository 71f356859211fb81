/*
 * Hosts the refund form as a routed screen. It reads a refund type and an extra string from the
 * launching intent and closes at once when the intent has no extras. Otherwise it places a
 * RefundFragment built from those values into the container of a top-bar layout. onBindView sets
 * the bar title and makes the back button finish the screen.
 */
package com.lanvovo.dashi.answer.refund;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.report.ReportFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 描述　: 申请退款
 */
@Route(path = "/answer/user_refund")
public class RefundActivity extends BaseLingJiActivity {

    private TopBar topBar;

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        Bundle extras = getIntent().getExtras();
        // With no extras there is nothing to apply a refund for, so the screen closes and the
        // return keeps the fragment from being added.
        if (extras == null) {
            finish();
            return;
        }
        // These keys are the ones RefundFragment.newInstance writes into its arguments; a missing
        // int reads as 0.
        int refundType = extras.getInt("ext_data_1");
        String extraData = extras.getString("ext_data");
        // The fragment is only added when none is found, so a repeated onLoadData does not stack a
        // second form.
        if (findFragment(RefundFragment.class) == null) {
            switchFragment(R.id.base_container, RefundFragment.newInstance(refundType, extraData)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBindView(View view) {
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_refund_right);
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getActivity().finish();
            }
        });
    }
}
