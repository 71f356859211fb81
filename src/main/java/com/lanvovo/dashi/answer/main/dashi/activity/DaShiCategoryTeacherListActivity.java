/*
 * Hosts a row of tabs over a ViewPager, where every page is a DaShiCategoryTeacherListFragment fed
 * with its own argument bundle. The tab list and the starting tab index arrive in the launching
 * intent. onPrepare reads them, onBindView finds the views, and onLoadData wires the back icon and
 * builds the tabs. When the user switches pages, the filter popup held by the newly shown fragment
 * is dropped.
 */
package com.lanvovo.dashi.answer.main.dashi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.main.dashi.fragment.DaShiCategoryTeacherListFragment;
import com.lanvovo.dashi.answer.main.dashi.tab.DaShiTabNavigator;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentStateAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.TabInFo;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

@Route(path = "/answer/dashi_category_teacher_list")
public class DaShiCategoryTeacherListActivity extends BaseLingJiActivity {
    private ControllerTab tabLayout;
    private ControllerViewPager viewPager;
    private ArrayList<TabInFo> tabInfoList;
    /**
     * Index of the tab to open first; it defaults to 0 when the intent has no value for it.
     */
    private int listType;
    private ImageView backIcon;

    @Override
    public void onPrepare() {
        super.onPrepare();
        listType = getIntent().getIntExtra("extra_category_server_list_type", 0);
        tabInfoList = getIntent().getParcelableArrayListExtra("extra_category_server_list");
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_dashi_category_teacher_list_activity;
    }

    @Override
    public void onLoadData() {
        // backIcon is assigned in onBindView, so that method must have run before this one or this
        // call fails on a null view.
        backIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        initTabs();
    }

    private void initTabs() {
        // Without a tab list from the intent, no adapter is set and the pager stays empty.
        if (tabInfoList == null) {
            return;
        }
        List<TabItemWithDotModel> factories = new ArrayList<>();
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(),
                                                                        getHostActivity());
        // Each TabInFo produces two matching entries, a navigator item and an adapter tab, at the
        // same index i, so tab i and page i stay in line.
        for (int i = 0; i < tabInfoList.size(); i++) {
            TabInFo tabInFo = tabInfoList.get(i);
            String className = DaShiCategoryTeacherListFragment.class.getName();
            TabItemWithDotModel itemModel = new TabItemWithDotModel(tabInFo.getTitle(),
                                                                    className,
                                                                    "0",
                                                                    DotStyle.SINGLE_DOT);
            factories.add(itemModel);

            // The fragment name is built from the tab layout id and the index, and every page uses
            // the same fragment class with a different bundle.
            adapter.addTab(BaseFragmentStateAdapter.makeFragmentName(tabLayout.getId(),
                                                                     i),
                           className,
                           tabInFo.getBundle(),
                           tabInFo.getTitle());
        }
        viewPager.setAdapter(adapter);
        DaShiTabNavigator navigator = new DaShiTabNavigator(getHostActivity());
        navigator.setupPagerTabs(viewPager, factories);
        // Adjust mode is used only when the config flag is on and there are at most 4 tabs; with 5
        // or more, the default mode is kept.
        if (ConfigHolder.getInstance().isTabAdjustEnabled() && factories.size() < 5) {
            navigator.setAdjustMode(true);
        }
        tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
        // The start index is applied only after the adapter and indicator are bound, so both move
        // to the same page.
        viewPager.setCurrentItem(listType);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter is asked for the current page's fragment, which may be null. Passing
                // null makes that fragment build a new filter popup the next time it opens.
                DaShiCategoryTeacherListFragment fragment = (DaShiCategoryTeacherListFragment) adapter.getFragment(DaShiCategoryTeacherListActivity.this.viewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.setFilterPopup(null);
                }
            }
        });
    }

    @Override
    public void onBindView(View root) {
        StatusBarHelper.setGrayStatusBar(this);
        StatusBarHelper.setStatusBarPadding(this, findViewById(R.id.vStatusBar));
        backIcon = root.findViewById(R.id.iv_back);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
