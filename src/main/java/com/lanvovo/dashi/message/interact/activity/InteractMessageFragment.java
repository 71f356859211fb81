package com.lanvovo.dashi.message.interact.activity;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.message.HighlightMarker;
import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.RefreshCallback;
import com.lanvovo.dashi.message.interact.fragment.InteractItemFragment;
import com.lanvovo.dashi.message.interact.model.InteractMainModel;
import com.lanvovo.dashi.service.message.InteractType;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;
import com.talvavan.lingjidashi.base.lib.view.tab.DotStyle;
import com.talvavan.lingjidashi.base.lib.view.tab.TabItemWithDotModel;
import com.talvavan.lingjidashi.base.lib.view.tab.TabWithDotNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞、回复: one tab per interact type (comments, likes, topic replies, invitations), each an
 * {@link InteractItemFragment}, with the unread count of each type as its badge. The "inter_type"
 * extra picks the first tab shown.
 */
public class InteractMessageFragment extends BaseLingJiFragment implements RefreshCallback {

    private static final String TAG = "InteractMessageFragment";

    private static final InteractType[] TYPES = {InteractType.COMMENT, InteractType.LIKE,
            InteractType.REPLY_TOPIC, InteractType.INVITE};

    private final List<TabItemWithDotModel> tabs = new ArrayList<>();
    private ControllerTab tabLayout;
    private ControllerViewPager viewPager;
    private TabWithDotNavigator navigator;

    public static InteractMessageFragment newInstance(Bundle args) {
        InteractMessageFragment fragment = new InteractMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_interact_layout;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.getBackView().setOnClickListener(v -> finishActivity());
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    public void onLoadData() {
        String firstType = getArguments() == null ? null
                : getArguments().getString(HighlightMarker.ExtraKeys.INTER_TYPE);
        int[] titles = {R.string.message_interact_type_comment, R.string.message_interact_like_view,
                R.string.message_interact_type_reply, R.string.message_interact_invite_view};
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        int current = 0;
        for (int i = 0; i < TYPES.length; i++) {
            String type = TYPES[i].getType();
            if (type.equals(firstType)) {
                current = i;
            }
            TabItemWithDotModel tab = new TabItemWithDotModel(getString(titles[i]),
                    InteractItemFragment.class.getName(), "0", DotStyle.SINGLE_DOT);
            tabs.add(tab);
            Bundle args = new Bundle();
            args.putString(HighlightMarker.ExtraKeys.INTER_TYPE, type);
            pagerAdapter.addTab(BaseFragmentAdapter.makeFragmentName(viewPager.getId(), i), tab.getFragment(),
                    args, tab.getTitle());
        }
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        navigator = new TabWithDotNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.bindViewPager(viewPager, tabs);
        tabLayout.setNavigator(navigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
        viewPager.setCurrentItem(current);
        refreshUnreadCounts();
    }

    /**
     * Reloads the unread count of every type into the tab badges.
     */
    public void refreshUnreadCounts() {
        MessageApi.getInteractUnread(getContext(), TAG)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::showUnreadCounts, e -> {
                });
    }

    private void showUnreadCounts(HttpModel<InteractMainModel> model) {
        if (!HttpModel.dataSuccess(model) || tabs.isEmpty()) {
            return;
        }
        InteractMainModel counts = model.getData();
        InteractMainModel.InteractData[] data = {counts.getComment(), counts.getLike(),
                counts.getReplyTopic(), counts.getTopicInvitation()};
        for (int i = 0; i < data.length; i++) {
            tabs.get(i).setContent(String.valueOf(data[i] == null ? 0 : data[i].getNum()));
        }
        navigator.bindViewPager(viewPager, tabs);
    }

    @Override
    public void onRefresh() {
        refreshUnreadCounts();
    }

    @Override
    public void onLoadMore() {
    }
}
