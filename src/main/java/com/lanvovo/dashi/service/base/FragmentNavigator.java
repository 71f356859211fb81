/*
 * Static helpers that hand a fragment to the given activity's start or startForResult, so callers
 * need the activity but not its fragment stack.
 */
package com.lanvovo.dashi.service.base;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 直接使用Fragment启动
 */

public class FragmentNavigator {


    public static void startFragment(BaseLingJiActivity activity, ISupportFragment targetFragment) {
        activity.start(targetFragment, 0);
    }

    /**
     * requestCode is passed through unchanged so the result can be matched later.
     */
    public static void startFragmentForResult(BaseLingJiActivity activity, ISupportFragment targetFragment, int requestCode) {
        activity.startForResult(targetFragment, requestCode);
    }
}
