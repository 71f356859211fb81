/*
 * Screen routed at /live/ranking that shows the live ranking list by hosting a RankingFragment in
 * one container.
 */
package com.lanvovo.dashi.live.ranking;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 描述:直播间排行榜
 */
@Route(path = "/live/ranking")
public class RankingActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View contentView) {
        // The statistics event is logged on every bind, before the fragment check, so it counts
        // visits even when an existing fragment is reused.
        StatisticsHelper.onEvent("homepage_live_chart_uv","首页_直播_直播排行榜_uv");
        String fgTag = RankingFragment.class.getName();
        // The fragment is looked up by its class-name tag, so a new one is added only when none
        // with that tag exists yet; the intent extras become the fragment's arguments.
        if (findFragment(fgTag) == null) {
            RankingFragment fg = RankingFragment.newInstance(getIntent().getExtras());
            replaceFragment(R.id.base_container, fg, fgTag);
        }
    }

    @Override
    public void onLoadData() {

    }
}
