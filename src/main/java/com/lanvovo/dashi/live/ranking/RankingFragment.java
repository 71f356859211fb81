/*
 * Builds the ranking screen as a three-page ViewPager with one RankingChildFragment per entry in
 * TYPES, under a MagicIndicator tab bar whose titles come from TITLES. Both the pager and the tab
 * bar take their counts from TYPES.length, and ViewPagerHelper keeps them in step as pages change.
 * This fragment loads nothing itself, so onLoadData is empty and each child fetches its own
 * ranking.
 */
package com.lanvovo.dashi.live.ranking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.databinding.LiveRankingFragmentBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 描述:直播排行榜 (RankingActivity's page): the day, week and month rankings of the teachers, one child page each
 * under the tabs (LiveRankingFragmentBinding).
 */
public class RankingFragment extends BaseLingJiFragment {
    /**
     * Parallel to TITLES: index i is page i, its tab title, and the "type" argument sent to the
     * child, so both arrays must keep the same length and order.
     */
    private static final String[] TYPES = {"day", "week", "month"};
    private static final int[] TITLES = {R.string.live_room_reward_ranking_day, R.string.live_room_reward_ranking_week,
            R.string.live_room_reward_ranking_month};

    /**
     * The arguments are stored, but nothing in this class reads them.
     */
    public static RankingFragment newInstance(Bundle args) {
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_ranking_fragment;
    }

    @Override
    public void onBindView(View view) {
        LiveRankingFragmentBinding binding = LiveRankingFragmentBinding.bind(view);
        // Uses the child FragmentManager so the pages belong to this fragment and go away with it.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position, so each type gets one instance per FragmentManager.
                return RankingChildFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(TITLES[index]);
                // A tap moves the pager to this tab's index, and the pager then updates the tab
                // bar through ViewPagerHelper.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the tabs; only the title views show
                // which page is selected.
                return null;
            }
        });
        binding.tabLayout.setNavigator(navigator);
        // Passes the pager's scroll and selection events to the tab bar; without it the tabs would
        // not follow swipes.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager);
    }

    @Override
    public void onLoadData() {
    }
}
