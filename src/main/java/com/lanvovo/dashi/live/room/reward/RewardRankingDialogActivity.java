/*
 * Shows the reward ranking as a dialog activity with day, week and month tabs, each page being a
 * `RewardRankingListFragment`. `onBindView` looks up the views and wires the close clicks.
 * `onLoadData` builds the three tab models and hands them to `setupTabs`, which depends on
 * `tabLayout` and `viewPager` already being set. `setupTabs` creates the pager adapter, binds the
 * tab navigator to the pager and opens the week tab. Tapping the top area or the close button
 * finishes the activity.
 */
package com.lanvovo.dashi.live.room.reward;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import oms.mmc.util.AppHelper;

@Route(path = "/live/live_reward_list_dialog")
public class RewardRankingDialogActivity extends BaseDialogActivity {

    /**
     * tab布局控件
     */
    private ControllerTab tabLayout;
    /**
     * viewpager控件
     */
    private ControllerViewPager viewPager;
    /**
     * viewpager的adapter
     */
    private BaseFragmentAdapter pagerAdapter;
    /**
     * 上部分点击关闭的控件
     */
    private View topContainer;

    /**
     * Finishes the host activity only if it is not already gone, so a late click does nothing.
     */
    private LoginGuardClickListener closeListener = new LoginGuardClickListener() {
        @Override
        public void doClick(View v) {
            if (!AppHelper.isActivityGone(getHostActivity())) {
                getHostActivity().finish();
            }
        }
    };

    private void setupTabs(List<TabItemWithDotModel> data) {
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getHostActivity());
        for (int i = 0; i < data.size(); i++) {
            // Fragment names come from the tab layout id plus the index, so each tab gets its own
            // name.
            String name = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemWithDotModel itemModel = data.get(i);
            // `Intent.getExtras` returns a new bundle on each call, so every page gets its own
            // bundle. `ext_data` carries the tab index: 0 for day, 1 for week, 2 for month.
            Bundle bundle = getIntent().getExtras();
            bundle.putInt("ext_data", i);
            pagerAdapter.addTab(name, itemModel.getFragment(), bundle, itemModel.getTitle());
        }

        // The limit equals the page count, 3, so every ranking page stays alive while tabs are
        // switched.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);

        TabWithDotNavigator tabWithDotNavigator = new TabWithDotNavigator(getHostActivity());
        // The navigator takes its titles and dot styles from the same list that filled the
        // adapter, so tabs and pages match by index.
        tabWithDotNavigator.bindViewPager(viewPager, data);
        tabWithDotNavigator.setAdjustMode(true);

        tabLayout.setNavigator(tabWithDotNavigator);
        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(tabLayout, viewPager);

        // 设置显示默认页面
        viewPager.setCurrentItem(1);

    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_reward_ranking;
    }

    @Override
    public void onLoadData() {
        ArrayList<TabItemWithDotModel> data = new ArrayList<>();
        // The list order sets the page order and the `ext_data` index each fragment receives.
        data.add(new TabItemWithDotModel(getString(R.string.live_room_reward_ranking_day), RewardRankingListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        data.add(new TabItemWithDotModel(getString(R.string.live_room_reward_ranking_week), RewardRankingListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        data.add(new TabItemWithDotModel(getString(R.string.live_room_reward_ranking_month), RewardRankingListFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        setupTabs(data);
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        topContainer = rootView.findViewById(R.id.top_container);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        // Tapping outside the panel and tapping the close button share one listener.
        topContainer.setOnClickListener(closeListener);
        rootView.findViewById(R.id.close).setOnClickListener(closeListener);
    }
}
