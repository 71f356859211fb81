/*
 * Hosts FMListFragment in the base container and passes the launching intent's extras to it as the
 * fragment's arguments.
 */
package com.lanvovo.dashi.fm.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.FMLiveFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * @Desc 音频播放列表
 */
@Route(name = "FM列表", path = "/fm/list")
public class FMListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The list fragment is loaded only when one is not already present, such as after a
        // restore.
        if (findFragment(FMListFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                // getExtras can return null, and that null then replaces the empty bundle;
                // FMListFragment.onPrepare then sets nothing and onLoadData finishes the activity.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, FMListFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {
    }
}
