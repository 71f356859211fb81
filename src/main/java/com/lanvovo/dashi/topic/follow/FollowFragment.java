/*
 * Lazy view-pager page whose layout is a bare container. When the base class calls onLoadData, it
 * places a new FollowListFragment into that container; it binds no views itself.
 */
package com.lanvovo.dashi.topic.follow;

import android.view.View;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.follow.followlist.FollowListFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;

public class FollowFragment extends BaseVpLazyFragment {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View rootView) {

    }

    @Override
    public void onLoadData() {
        loadRootFragment(R.id.base_container, FollowListFragment.newInstance());
    }
}
