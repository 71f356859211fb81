/*
 * Hosts the call-detail screen. It is a container activity with a top bar, and its only content is
 * a CallDetailFragment built from the launching intent's extras. The activity finishes at once if
 * it is started without extras, and its back arrow closes it.
 */
package com.lanvovo.dashi.answer.calldetail;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 通话详情页
 */
public class CallDetailActivity extends BaseLingJiActivity {


    @Override
    public void onPrepare() {
        super.onPrepare();

    }


    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {

        // The fragment is only added when none is present, so one already attached (for instance,
        // restored by the fragment manager) is not loaded a second time.
        if (findFragment(CallDetailFragment.class) == null) {
            Bundle arguments = getIntent().getExtras();
            if (arguments == null) {
                finish();
            } else {
                loadRoot(R.id.base_container, CallDetailFragment.newInstance(arguments));
            }
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_ask_mine_call_detail);
        // The back arrow goes through LoginGuardClickListener, and its doClick only finishes the
        // activity.
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                getActivity().finish();
            }
        });
    }
}
