package com.lanvovo.dashi.home.recomm;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 功能描述： RefreshState 到分支序号的映射
 *
 */
public final class RefreshStateSwitchMap {
    /**
     * Indexed by RefreshState ordinal; states not listed stay 0, so a switch over this array falls
     * to its default branch for them.
     */
    public static final int[] $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState = new int[RefreshState.values().length];

    static {
        // Branch numbers start at 1 because 0 is the array default; reordering the enum only
        // changes ordinals, not these numbers.
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 1;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.ReleaseToTwoLevel.ordinal()] = 2;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 3;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.Refreshing.ordinal()] = 4;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.RefreshFinish.ordinal()] = 5;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.TwoLevel.ordinal()] = 6;
        $SwitchMap$com$scwang$smartrefresh$layout$constant$RefreshState[RefreshState.None.ordinal()] = 7;
    }
}
