/*
 * Static helpers that forward fragment navigation to a BaseLingJiActivity, either as a plain start
 * or as a start that returns a result under the given request code.
 */
package com.lanvovo.dashi.service.base;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import me.yokeyword.fragmentation.ISupportFragment;

public class FragmentStarter {

    public static void startFragment(BaseLingJiActivity baseLingJiActivity, ISupportFragment sessionRestartFragment) {
        baseLingJiActivity.start(sessionRestartFragment, 0);
    }

    public static void startFragmentForResult(BaseLingJiActivity baseLingJiActivity, ISupportFragment fragment, int requestCode) {
        baseLingJiActivity.startForResult(fragment,requestCode);
    }
}
