/*
 * Registers an ARouter route and places a FriendListFragment, built from the intent's extras, in
 * the base container layout.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>Description - 好友列表</p>
 */
@Route(path = "/home/composition/friend_list")
public class FriendListActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // loadRoot runs only when findFragment finds no fragment named after FriendListFragment,
        // so no second copy is added. getExtras returns null when the intent has no extras.
        if (findFragment(FriendListFragment.class.getName()) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, FriendListFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
