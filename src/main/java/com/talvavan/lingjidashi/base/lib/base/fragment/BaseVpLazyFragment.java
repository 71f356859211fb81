/*
 * Turns visibility changes into hooks: becoming visible calls onShow and then onRefresh2, and
 * hiding calls onHide; all three do nothing here.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

public abstract class BaseVpLazyFragment extends BaseLingJiFragment implements FragmentLifecycleListener {

    @Override
    public void onVisible() {
        super.onVisible();
        onShow();
        // Lazy Load
        onRefresh2();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        onHide();
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }


    @Override
    public void onRefresh2() {
        // Lazy Load
    }

}
