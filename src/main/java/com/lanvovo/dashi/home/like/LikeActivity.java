/*
 * Screen registered under the router path /home/like. It shows LikeFragment inside the base
 * container layout and passes the launch intent's extras to the fragment.
 */
package com.lanvovo.dashi.home.like;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/like")
public class LikeActivity extends BaseLingJiActivity {

    private LikeFragment likeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        String fragmentName = LikeFragment.class.getName();
        // add the fragment only if it is not already attached
        if (findFragment(fragmentName) == null) {
            // The new fragment is also kept in likeFragment.
            LikeFragment fragment = likeFragment = LikeFragment.newInstance(getIntent().getExtras());
            replaceFragment(R.id.base_container, fragment, fragmentName);
        }
    }

    @Override
    public void onLoadData() {

    }
}
