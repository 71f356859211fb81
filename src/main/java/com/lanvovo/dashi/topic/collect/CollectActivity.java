/*
 * A screen with two pages, each a CollectFragment, told apart by an int "ext_data" argument of 1
 * or 2 and shown under a dot-style tab indicator. onPrepare reads the starting page from the
 * intent extra "extra_collect_type", defaulting to CollectEnum.COLLECT's type. initView finds the
 * views, and setupTabs builds the adapter and indicator; setupTabs needs tabLayout and viewPager
 * already found.
 */
package com.lanvovo.dashi.topic.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.topic.enums.CollectEnum;
import com.lanvovo.dashi.topic.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @描述：收藏列表
 */
@Route(path = "/topic/collect")
public class CollectActivity extends BaseLingJiActivity {
    private ControllerViewPager viewPager;
    private ControllerTab tabLayout;
    private BaseFragmentAdapter pagerAdapter;
    private ImageButton backButton;

    /**
     * 跳转标识
     */
    private int collectType = CollectEnum.COLLECT.getType();


    @Override
    public void onPrepare() {
        super.onPrepare();
        // 跳转标识
        collectType = getIntent().getIntExtra("extra_collect_type", collectType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_collect_activity;
    }

    @Override
    public void onLoadData() {
        setupTabs();
    }

    @Override
    public void onBindView(View view) {
        initView();
    }


    private void setupTabs() {
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getHostActivity());
        TabItemWithDotModel myQuestionInfo = new TabItemWithDotModel(
                getString(R.string.topic_collect_collect), CollectFragment.class.getName(), "0", DotStyle.SINGLE_DOT
        );

        final int myCollectIndex = 0;
        // The fragment name combines the tab layout's id with the page index (0 here, 1 for the
        // second tab), giving each page a stable name in the adapter.
        String name = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), myCollectIndex);
        Bundle bundle = new Bundle();
        // CollectFragment reads this as its collectType and sends it with its list request; the
        // fragment built with value 2 also draws list dividers.
        bundle.putInt("ext_data", 1);
        pagerAdapter.addTab(name, myQuestionInfo.getFragment(), bundle, myQuestionInfo.getTitle());
        TabItemWithDotModel myFollowInfo = new TabItemWithDotModel(
                getString(R.string.topic_collect_follow), CollectFragment.class.getName(), "0", DotStyle.SINGLE_DOT
        );
        String name2 = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), 1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("ext_data", 2);
        pagerAdapter.addTab(name2, myFollowInfo.getFragment(), bundle2, myFollowInfo.getTitle());

        // The limit equals the page count (2), so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);

        TabWithDotNavigator commonNavigator = new TabWithDotNavigator(getHostActivity());
        // The models are passed in the same order as the addTab calls, so each title lines up with
        // its page.
        commonNavigator.bindViewPager(viewPager, Arrays.asList(myQuestionInfo, myFollowInfo));
        commonNavigator.setAdjustMode(true);
        tabLayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so both stay in step.
        ViewPagerHelper.bind(tabLayout, viewPager);
        // The page is selected with no scroll animation.
        viewPager.setCurrentItem(collectType, false);
    }

    /**
     * Closes the host activity when one is attached.
     */
    private void onBackClick(View v) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    private void initView() {
        backButton = findViewById(R.id.topbar_item_left_back);
        tabLayout = findViewById(R.id.topic_collect_tab);
        viewPager = findViewById(R.id.topic_collect_vp);
        backButton.setOnClickListener(this::onBackClick);
    }
}
