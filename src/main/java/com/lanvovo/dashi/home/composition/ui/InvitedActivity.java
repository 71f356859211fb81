/*
 * Registers an ARouter route and shows InvitedFragment inside the base container, passing along
 * the intent's extras.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/composition/invited")
public class InvitedActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The class-name lookup keeps InvitedFragment from being added twice. When the intent has
        // no extras, a null Bundle is forwarded as is.
        if (findFragment(InvitedFragment.class.getName()) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, InvitedFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(View contentView) {

    }
}
