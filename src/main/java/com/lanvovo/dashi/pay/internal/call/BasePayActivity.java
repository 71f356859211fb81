/*
 * Base for pay activities: onBindView applies status bar and window flag settings, while layout id
 * 0 and an empty onLoadData leave the content to subclasses.
 */
package com.lanvovo.dashi.pay.internal.call;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.ActivityUtils;

public class BasePayActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onBindView(View rootView) {
        ActivityUtils.applyStatusBar(this);
        ActivityUtils.applyWindowFlags(this);
    }

    @Override
    public void onLoadData() {

    }
}
