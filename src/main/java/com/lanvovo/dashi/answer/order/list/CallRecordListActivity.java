/*
 * Hosts the call history screen at route "/answer/history" in a container layout with a top bar.
 * The config flag isCallRecordV2 picks which fragment to load: CallRecordListFragment, built with
 * the intent's extras, or CallListFragment. The top bar's left view closes the screen.
 */
package com.lanvovo.dashi.answer.order.list;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.callrecord.CallRecordListFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 通话记录 容器Activity
 */
@Route(path = "/answer/history")
public class CallRecordListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // Looking the fragment up by class name stops a second copy from being added when
        // onLoadData runs again or the fragment already exists.
        if (ConfigHolder.get().isCallRecordV2()) {
            // 新的通话记录 Fragment
            if (findFragment(CallRecordListFragment.class.getName()) == null) {
                Bundle bundle = getIntent().getExtras();
                loadRoot(R.id.base_container, CallRecordListFragment.newInstance(bundle));
            }
        } else {
            // 通话记录旧 Fragment
            if (findFragment(CallListFragment.class.getName()) == null) {
                loadRoot(R.id.base_container, new CallListFragment());
            }
        }
    }

    @Override
    public void onBindView(View rootView) {
        TopBar topBar = rootView.findViewById(R.id.top_bar);
        // The click goes through LoginGuardClickListener, and finish is skipped when getActivity
        // returns null.
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        topBar.setTitle(R.string.call_record);
    }
}
