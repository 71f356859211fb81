/*
 * Routed at /mine/like, this activity hosts one LikeOrFollowerFragment in the base container
 * layout and passes the launching intent's extras on as that fragment's arguments.
 */
package com.lanvovo.dashi.me.follow;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/like")
public class LikeOrFollowerActivity extends BaseLingJiActivity {
    private LikeOrFollowerFragment followerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData() {
        // Looks the fragment up by its class-name tag first, so a second copy is not added when
        // one is already present.
        if (findFragment(LikeOrFollowerFragment.class.getName()) == null) {
            followerFragment = LikeOrFollowerFragment.newInstance(getIntent().getExtras());
            replaceFragment(R.id.base_container, followerFragment, LikeOrFollowerFragment.class.getName());
        }
    }
}
