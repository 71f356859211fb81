/*
 * Hosts the FM playback screen, reached through the /fm/live route, as a single FMLiveFragment in
 * the base container layout. onLoadData adds the fragment only if none is found and hands it the
 * launch intent's extras as arguments. It also logs a page event on each call, and activity
 * results are forwarded to ShareHelper.
 */
package com.lanvovo.dashi.fm.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

@Route(name = "FM页面", path = "/fm/live")
public class FMLiveActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    public void onLoadData() {
        // Reuses a fragment that findFragment already finds instead of loading a second one.
        FMLiveFragment fragment = findFragment(FMLiveFragment.class);
        if (fragment == null) {
            //intent为空时使用空的Bundle
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (null != intent) {
                // getExtras can return null, which replaces the empty Bundle;
                // FMLiveFragment.onPrepare accepts null arguments.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, FMLiveFragment.newInstance(bundle));
        }

        StatisticsHelper.onEvent("melterio_fm_play", "FM播放页");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }
}
