/*
 * Hosts the history list screen: a top bar over a container. onLoadData places a HistoryFragment
 * in the container, and onBindView titles the bar and makes its back view close the host activity.
 */
package com.lanvovo.dashi.topic.history;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/topic/history")
public class HistoryActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // A new fragment is added only when findFragment returns none, so an instance already
        // attached is kept instead of stacking a second one into base_container.
        HistoryFragment fragment = findFragment(HistoryFragment.class);
        if (null == fragment) {
            loadRoot(R.id.base_container, HistoryFragment.newInstance());
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.topic_history_title));
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The host activity is checked for null before finish is called on it.
                if (HistoryActivity.this.getHostActivity() != null) {
                    HistoryActivity.this.getHostActivity().finish();
                }
            }
        });
    }
}
