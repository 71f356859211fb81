/*
 * Opens as a dialog-style activity at its router path and places a contribution list fragment,
 * built from the intent extras, into its container. A tap on the outer container finishes the
 * activity.
 */
package com.lanvovo.dashi.live.room.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.fragment.PKContributeListFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;

import com.talvavan.lingjidashi.base.lib.click.DelayedClickListener;

@Route(path = "/live/pk_contribute_list")
public class PKContributeListActivity extends BaseDialogActivity {
    @Override
    public int getLayoutId() {
        return R.layout.live_activity_pk_contribute_list;
    }

    @Override
    public void onLoadData() {
        // Loads the fragment only when none with that class name is found, so repeated calls do
        // not stack a second copy.
        if (findFragment(PKContributeListFragment.class.getName()) == null) {
            loadRootFragment(R.id.fl_container, PKContributeListFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        // The outer container surrounds the dialog content, so tapping outside it closes the
        // screen.
        rootView.findViewById(R.id.out_container).setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View v) {
                finish();
            }
        });
    }
}
