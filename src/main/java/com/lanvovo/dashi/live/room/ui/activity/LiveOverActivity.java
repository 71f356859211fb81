/*
 * Shows the live-ended screen. onBindView puts a LiveOverFragment, built from the intent extras,
 * into the base container unless one is already there, and onLoadData records a tracking event for
 * the page.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.LiveOverFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * live端直播结束页面
 */
@Route(path = "/live/over")
public class LiveOverActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        StatisticsHelper.trackEvent("melterio_live_end_page", "直播结束页");
    }

    @Override
    public void onBindView(View rootView) {
        // The lookup by class name stops a recreated activity from stacking a second end-screen
        // fragment on the restored one.
        if(findFragment(LiveOverFragment.class.getName()) == null) {
            Bundle extras = getIntent().getExtras();
            switchFragment(R.id.base_container,
                    LiveOverFragment.newInstance(extras)).commitAllowingStateLoss();
        }

    }
}
