/*
 * Dialog-style activity reached through the router path shown, whose only job is to host
 * UpseatApplyFragment in base_container.
 */
package com.lanvovo.dashi.live.room.upseat;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;

@SuppressWarnings("ConstantConditions")
@Route(path = "/live/live_up_apply_for")
public class UpseatApplyActivity extends BaseDialogActivity {

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Skips loading when a fragment of this type is already found, so a restored instance is
        // not stacked with a new one.
        if (findFragment(UpseatApplyFragment.class) == null) {
            // The launching intent's extras pass through unchanged as the fragment's arguments,
            // and may be null.
            Bundle args = getIntent().getExtras();
            loadRootFragment(R.id.base_container, UpseatApplyFragment.newInstance(args));
        }
    }

    @Override
    public void onLoadData() {

    }
}
