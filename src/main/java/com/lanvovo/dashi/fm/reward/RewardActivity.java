/*
 * Reward screen at /fm/reward that shows a RewardFragment in the base container and hands it the
 * launching intent's extras as arguments.
 */
package com.lanvovo.dashi.fm.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 描述：打赏
 */
@Route(path = "/fm/reward")
public class RewardActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    public void onLoadData() {
        // Only adds the fragment when none is found, so a restored instance is not added a second
        // time.
        if (findFragment(RewardFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                // This replaces the empty bundle and can be null if the intent carries no extras.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, RewardFragment.newInstance(bundle));
        }
    }
}
