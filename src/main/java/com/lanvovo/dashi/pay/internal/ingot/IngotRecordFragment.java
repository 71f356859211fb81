/*
 * Shows ingot transaction records as three tabs (recharge, consume and given), each a child
 * fragment in a ViewPager linked to a dotted tab indicator. The arguments may hold a
 * CoinRecordEnum under "ext_data". onPrepare turns it into selectedTabIndex, which setupTabs
 * applies as the pager's current item once the adapter and indicator are bound. onBindView looks
 * up the views first because initTabs and setupTabs use them.
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.consultservice.code.CoinRecordEnum;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.ingot.record.ConsumeRecordFragment;
import com.lanvovo.dashi.pay.internal.ingot.record.GivenRecordFragment;
import com.lanvovo.dashi.pay.internal.ingot.record.RechargeRecordFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseVpLazyFragment;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 元宝交易记录
 */

public class IngotRecordFragment extends BaseVpLazyFragment {

    private TopBar topBar;

    private ControllerTab tabLayout;

    private ViewPager viewPager;

    /**
     * Position in the tab list built by initTabs; the default 0 is the recharge tab.
     */
    private int selectedTabIndex = 0;

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle argument = getArguments();
        if (argument == null) {
            return;
        }
        // The enum ordinal is used directly as the tab index, so the constant order must match the
        // tab order in initTabs. For example, ordinal 1 opens the consume tab. A missing or null
        // value keeps index 0.
        CoinRecordEnum selectedTabRecordEnum = (CoinRecordEnum) argument.getSerializable("ext_data");
        if (selectedTabRecordEnum != null) {
            selectedTabIndex = selectedTabRecordEnum.ordinal();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_top_tab_bar_layout_with_divider;
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);
        topBar.setTitle(getString(R.string.pay_cosume_record));
        topBar.setTitleGravity(Gravity.CENTER);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initTabs();
    }

    private void initViews(View rootView) {
        topBar = rootView.findViewById(R.id.top_bar);
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    /**
     * Back finishes the whole host activity instead of popping a fragment.
     */
    private void onBackClick(View view) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * The bundle becomes the fragment's arguments, which onPrepare reads for the starting tab.
     */
    public static IngotRecordFragment newInstance(Bundle bundle) {
        IngotRecordFragment ingotRecordFragment = new IngotRecordFragment();
        ingotRecordFragment.setArguments(bundle);
        return ingotRecordFragment;
    }

    private void setupTabs(List<TabItemWithDotModel> modelList) {
        BaseFragmentAdapter fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostActivity());
        for (int i = 0; i < modelList.size(); i++) {
            // Each page gets a tag built from the tab layout id and its position, plus its own tab
            // model under "ext_data" as arguments.
            String tag = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemWithDotModel model = modelList.get(i);
            Bundle data = new Bundle();
            data.putParcelable("ext_data", model);
            fragmentAdapter.addTab(tag, model.getFragment(), data, model.getTitle());
        }
        // Setting the limit to the page count (3) keeps every page alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);

        TabWithDotNavigator navigator = new TabWithDotNavigator(getHostActivity());
        // The navigator is built from the same model list as the adapter, so the titles line up
        // with the pages. Adjust mode makes the tabs share the bar's width.
        navigator.bindViewPager(viewPager, modelList);
        navigator.setAdjustMode(true);

        tabLayout.setNavigator(navigator);
        // ViewPagerHelper forwards page changes to the indicator, so the initial setCurrentItem
        // below is also shown on the tabs.
        ViewPagerHelper.bind(tabLayout, viewPager);
        viewPager.setCurrentItem(selectedTabIndex);
    }

    private void initTabs() {
        // The list order sets each tab's index, which selectedTabIndex relies on. Every tab gets
        // the same dot arguments.
        List<TabItemWithDotModel> tabItemWithDotModelList = Arrays.asList(
                new TabItemWithDotModel(getString(R.string.pay_recharge_record), RechargeRecordFragment.class.getName(), "0", DotStyle.SINGLE_DOT),
                new TabItemWithDotModel(getString(R.string.pay_cosume_record), ConsumeRecordFragment.class.getName(), "0", DotStyle.SINGLE_DOT),
                new TabItemWithDotModel(getString(R.string.pay_given_record), GivenRecordFragment.class.getName(), "0", DotStyle.SINGLE_DOT));
        setupTabs(tabItemWithDotModelList);
    }
}
