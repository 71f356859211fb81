/*
 * Full-screen activity, reached through the router path "/answer/assess", that hosts the default
 * emotion assessment list. When data loads, it records an analytics event and places an
 * AssessListFragment in MODULE_DEFAULT mode into the base container. Binding the view titles the
 * top bar and makes its back button close the screen.
 */
package com.lanvovo.dashi.answer.assess;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.report.ReportFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/assess")
public class AssessListActivity extends BaseLingJiActivity {

    private TopBar topBar;

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // The event is sent on every call to onLoadData, before the fragment check, so it is
        // logged even when the list fragment already exists.
        StatisticsHelper.onEvent("melterio_emotional_assessment_page", "情感测评页");
        // Skipping when an AssessListFragment exists avoids stacking a second root fragment, for
        // example after the activity is recreated.
        if (findFragment(AssessListFragment.class) == null) {
            loadRoot(R.id.base_container, AssessListFragment.createInstance(AssessListFragment.MODULE_DEFAULT));
        }
    }

    @Override
    public void onBindView(View view) {
        topBar = (TopBar) view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_chat_emotion_assess);
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                getHostActivity().finish();
            }
        });
    }
}
