/*
 * Shows three ranking tabs in a ViewPager, with a tab bar set into the top bar and a header image
 * above. onPrepare reads the sort type from the intent, logs an analytics category and picks the
 * starting tab. onBindView then builds the tabs and selects that tab. Each page change logs the
 * tab title and loads the header image for that position from sortIds, but nothing loads until
 * setSortIds supplies the list. An RxBus event named ACTION_TEACHER_RANKING_SWITCH_PAGE loads the
 * URL it carries straight into the same header image, replacing whatever was there.
 */
package com.lanvovo.dashi.answer.toplistdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;
import java.util.List;

import mmc.image.ImageLoader2;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 描述：排行榜
 *
 */
@Route(path = "/answer/top_teacher_list")
public class TopListActivity extends BaseLingJiActivity {
    /**
     * The pager whose pages are the three TopListFragment instances built in initTabs.
     */
    private ControllerViewPager mViewPager;

    /**
     * Header image; both loadSortPage and openUrl draw into it.
     */
    private ImageView mImageView;

    private TopBar mTopBar;

    private TabWithDotNavigator mTabNavigator;

    private BaseFragmentAdapter mAdapter;

    /**
     * Tab position to select: 0 evaluation, 1 repurchase, 2 popularity, matching the tab order in
     * initTabs; it stays 2 for any other sort type.
     */
    private int currentIndex = 2;

    private String sortType;

    /**
     * One image source per tab, read by tab position, so it must have at least currentIndex + 1
     * entries when loaded.
     */
    private List<String> sortIds;

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Requires the intent to carry extras; getExtras returns null otherwise.
        sortType = getIntent().getExtras().getString("extra_top_sort_type");
        // Example: "repurchase" logs the repurchase category and sets index 1, the second tab.
        if ("evaluation".equals(sortType)) {
            ConsultAnalytics.trackRankDetailCategory(this, "好评榜");
            currentIndex = 0;
        } else if ("popularity".equals(sortType)) {
            ConsultAnalytics.trackRankDetailCategory(this, "人气榜");
            currentIndex = 2;
        } else if ("repurchase".equals(sortType)) {
            ConsultAnalytics.trackRankDetailCategory(this, "复购榜");
            currentIndex = 1;
        }
    }

    /**
     * Loads the image for the current tab immediately, so a list that arrives after the pager is
     * set up still fills the header.
     */
    public void setSortIds(List<String> sortIds) {
        this.sortIds = sortIds;
        loadSortPage(currentIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_server_toplist_detail_layout;
    }

    @Override
    public void onLoadData() {
        // Each String posted under this event name is treated as an image URL and shown in the
        // header.
        RxBus.getDefault().toObservable("ACTION_TEACHER_RANKING_SWITCH_PAGE", String.class)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(download -> openUrl(download), RxClickUtils.errorConsumer());
    }

    @Override
    public void onBindView(View rootView) {
        mTopBar = rootView.findViewById(R.id.top_bar);
        mImageView = rootView.findViewById(R.id.iv_head);
        mTopBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        mViewPager = rootView.findViewById(R.id.pager);
        // Must run after mTopBar and mViewPager are found, since initTabs uses both.
        initTabs();
    }

    /**
     * 初始化TAB
     */
    private void initTabs() {
        // The tab bar is built in code; its id feeds makeFragmentName, so the fragment tags depend
        // on it.
        ControllerTab tab = new ControllerTab(getActivity());
        tab.setId(R.id.tab_layout);
        int tabHeight = getResources().getDimensionPixelSize(R.dimen.base_tab_height);
        RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, tabHeight);
        rel.addRule(RelativeLayout.CENTER_VERTICAL);
        tab.setLayoutParams(rel);

        // The list order fixes the tab positions that currentIndex and sortIds rely on.
        List<TabItemWithDotModel> mTabList = Arrays.asList(
                new TabItemWithDotModel(getString(R.string.base_evaluation_txt), TopListFragment.class.getName(), "evaluation", "", DotStyle.SINGLE_DOT),
                new TabItemWithDotModel(getString(R.string.base_speediness_txt), TopListFragment.class.getName(), "repurchase", "", DotStyle.SINGLE_DOT),
                new TabItemWithDotModel(getString(R.string.base_popularity_txt), TopListFragment.class.getName(), "popularity", "", DotStyle.SINGLE_DOT)
        );

        mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), getActivity());

        for (int i = 0; i < mTabList.size(); i++) {
            TabItemModel tabModel = mTabList.get(i);
            String tag = BaseFragmentAdapter.makeFragmentName(tab.getId(), i);
            // Intent.getExtras returns a new Bundle copy on each call, so each tab gets its own
            // bundle with its own sort type.
            Bundle params = getIntent().getExtras();
            params.putString("extra_top_sort_type", tabModel.getType());
            mAdapter.addTab(tag, tabModel.getFragmentClassName(), params, tabModel.getTitle());
        }

        // A limit equal to the tab count, 3, keeps every page alive while switching.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);

        mTabNavigator = new TabWithDotNavigator(getActivity());
        mTabNavigator.bindViewPager(mViewPager, mTabList);
        mTabNavigator.setAdjustMode(true);
        mTabNavigator.setSkimOver(true);
        mTabNavigator.setLeftPadding(DensityUtils.dp2px(getActivity(), 40));
        mTabNavigator.setRightPadding(DensityUtils.dp2px(getActivity(), 40));
        tab.setNavigator(mTabNavigator);

        // Links the indicator's scroll and selection to the pager.
        ViewPagerHelper.bind(tab, mViewPager);
        mTopBar.setCenterView(tab);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String category = mTabList.get(position).getTitle();
                // In every branch the category logged is the newly selected tab's title, and only
                // when the starting sort type was one of the three known values.
                if ("evaluation".equals(sortType)) {
                    ConsultAnalytics.trackRankDetailCategory(TopListActivity.this, category);

                } else if ("popularity".equals(sortType)) {
                    ConsultAnalytics.trackRankDetailCategory(TopListActivity.this, category);

                } else if ("repurchase".equals(sortType)) {
                    ConsultAnalytics.trackRankDetailCategory(TopListActivity.this, category);

                }

                // Kept current so that a later setSortIds loads the image for the visible tab.
                currentIndex = position;
                loadSortPage(position);
            }
        });
        // Called after the listener is added; ViewPager only reports onPageSelected when the item
        // changes, so a start index of 0 triggers no callback.
        mViewPager.setCurrentItem(currentIndex);
    }

    private void loadSortPage(int index) {
        // Does nothing until setSortIds has supplied the list.
        if(sortIds == null) {
            return;
        }
        // The -1 is passed to the loader unchanged.
        ImageLoader2.getInstance().loadImage(this, sortIds.get(index), mImageView, -1);
    }

    private void openUrl(String url)  {
        // Replaces the tab's header image with the posted URL; the next page change loads the tab
        // image again.
        ImageLoader2.getInstance().loadImage(this, url, mImageView, -1);
    }
}
