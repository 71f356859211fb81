/*
 * Hosts the reply list screen at route "/comment/reply_list". The activity inflates a container
 * layout and, when data loads, puts into it a ReplyListFragment built from the launching intent's
 * extras, unless such a fragment is already present.
 */
package com.lanvovo.dashi.comment.reply;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.comment.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 回复列表Activity
 *
 */
@Route(path = "/comment/reply_list")
public class ReplyListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {

    }

    @Override
    public void onLoadData() {
        ReplyListFragment replyFragment = findFragment(ReplyListFragment.class);
        // When a ReplyListFragment is already found, nothing is added, so the container never gets
        // a second copy.
        if (replyFragment == null) {
            Bundle arg = null;
            if (getIntent() != null) {
                arg = getIntent().getExtras();
            }
            // Without extras the fragment has no comment or subject ids to read, so the container
            // is left empty.
            if (arg == null) {
                return;
            }
            replyFragment = ReplyListFragment.newInstance(arg);
            // This commit does not throw if the activity state was already saved, but the
            // transaction may then be lost.
            switchFragment(R.id.base_container, replyFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStatistics() {
        super.onStatistics();
    }
}
