/*
 * Shows the user's orders as five swipeable tabs (consulting room, fast fortune-telling, question,
 * call and shop orders), each backed by its own list fragment. onPrepare reads the order type from
 * the arguments, and onBindView finds the top bar, tab strip and pager. onLoadData builds the tab
 * models and hands them to setupTabs, which fills a pager adapter, links the dotted tab navigator
 * to the pager and opens the page that matches the order type. setupTabs reads the views found in
 * onBindView, so they must be bound before data loads.
 */
package com.lanvovo.dashi.answer.order;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.list.ChatListFragment;
import com.lanvovo.dashi.answer.order.list.NormalListFragment;
import com.lanvovo.dashi.answer.order.list.QuickListFragment;
import com.lanvovo.dashi.answer.order.list.ShopListFragment;
import com.lanvovo.dashi.call.callrecord.CallRecordListFragment;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.message.MessageService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 问答订单
 */
public class OrderFragment extends BaseLingJiFragment {

    private ControllerTab tabLayout;
    private ViewPager viewPager;
    private TabWithDotNavigator tabNavigator;
    private TabItemWithDotModel questionTab;
    private TabItemWithDotModel fortuneTab;
    private TabItemWithDotModel consultTab;
    private MessageService messageService;

    /**
     * Used directly as the pager index, so it selects a tab by its position in the list built by
     * loadTabs: 0 is the consulting room and 4 the shop.
     */
    private int orderType;



    //返回按钮关闭页面
    private void onBackClick(View view) {
        // Does nothing when there is no host activity.
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    /**
     * The bundle is passed through unchanged: onPrepare reads extra_order_type from it, and
     * setupTabs forwards it to every tab.
     */
    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupTabs(List<TabItemWithDotModel> tabList) {
        BaseFragmentAdapter fragAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getHostActivity());
        //tab
        for (int i = 0; i < tabList.size(); i++) {
            // The tag combines the tab strip's view id with the position, so each child fragment
            // gets a distinct, stable name per index.
            String tabTag = BaseFragmentAdapter.makeFragmentName(tabLayout.getId(), i);
            TabItemWithDotModel tab = tabList.get(i);
            // Every tab fragment receives this fragment's own arguments, so each list sees the
            // same extras.
            fragAdapter.addTab(tabTag, tab.getFragment(), getArguments(), tab.getTitle());
        }

        // Setting the limit to the tab count (five here) keeps every page alive while swiping
        // instead of rebuilding it.
        viewPager.setOffscreenPageLimit(fragAdapter.getCount());
        viewPager.setAdapter(fragAdapter);
        tabNavigator = new TabWithDotNavigator(getHostActivity());
        tabNavigator.bindViewPager(viewPager, tabList);
        tabNavigator.setAdjustMode(true);
        tabLayout.setNavigator(tabNavigator);
        // 绑定tabLayout与viewPager
        ViewPagerHelper.bind(tabLayout, viewPager);

        //定位到对应的订单类型页面
        viewPager.setCurrentItem(orderType);
    }



    private void loadTabs() {
        //多种订单类型列表
        //红点样式
        DotStyle dotStyle = DotStyle.WITH_CONTENT_DOT;
        //咨询室
        consultTab = new TabItemWithDotModel(getString(R.string.answer_ask_teacher_mine_consulting_room), ChatListFragment.class.getName(), "0", dotStyle);
        //急速算命
        fortuneTab = new TabItemWithDotModel(getString(R.string.answer_ask_teacher_mine_fortunetelling), QuickListFragment.class.getName(), "0", dotStyle);
        //提问订单
        questionTab = new TabItemWithDotModel(getString(R.string.answer_ask_teacher_mine_question), NormalListFragment.class.getName(), "0", dotStyle);
        //通话订单
        TabItemWithDotModel callTab = new TabItemWithDotModel(getString(R.string.answer_ask_teacher_mine_call), CallRecordListFragment.class.getName(), "0", dotStyle);
        //咨询商城
        TabItemWithDotModel shopTab = new TabItemWithDotModel(getString(R.string.answer_ask_teacher_mine_shop), ShopListFragment.class.getName(), "0", dotStyle);

        // The list order fixes each tab's position and therefore which page an orderType value
        // opens, so reordering it changes that mapping; only the first three models are also kept
        // in fields.
        List<TabItemWithDotModel> tabList = Arrays.asList(consultTab,fortuneTab, questionTab, callTab, shopTab);
        setupTabs(tabList);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        // Without arguments the page opens on the consult type; with arguments but no such key,
        // getInt yields 0, which is the first tab.
        if (bundle != null) {
            orderType = bundle.getInt("extra_order_type");
        } else {
            orderType = OrderTypeEnum.CONSULT.getCode();
        }
        messageService = (MessageService) NavigationHelper.navigate("/messages/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_top_tab_bar_layout_with_divider;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onLoadData() {
        loadTabs();
    }

    @Override
    public void onBindView(View view) {
        TopBar mTopBar = view.findViewById(R.id.top_bar);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        mTopBar.setTitle(R.string.answer_ask_teacher_mine);

        mTopBar.getLeftView().setOnClickListener(this::onBackClick);
    }
}
