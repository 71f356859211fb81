/*
 * Hosts the my-station screen: it reports a page view to the statistics helper, then loads a
 * MyBroadcastStationFragment, built from the launching intent's extras, into the base container as
 * the root fragment.
 */
package com.lanvovo.dashi.fm.broadcaststation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveFragment;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>Description:
 * 我的电台
 */

@Route(path = "/fm/my_broadcast_station")
public class MyBroadcastStationActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        // The base_container layout supplies the R.id.base_container view that onLoadData fills
        // with the fragment.
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        //init pv
        StatisticsHelper.trackPage("melterio_myfm", "我的电台");
        // The fragment is built and loaded only when findFragment finds none of this class, so a
        // repeat call does not add a second root.
        if(findFragment(MyBroadcastStationFragment.class) == null) {
            Bundle args = new Bundle();
            Intent intent = getIntent();

            Bundle bundle = intent != null ? intent.getExtras() : args;
            loadRoot(R.id.base_container, MyBroadcastStationFragment.Companion.newInstance(bundle));
        }
    }
}
