/*
 * Filled once during class initialisation, so code can switch on a RefreshState through its
 * ordinal; the seven listed states get 1 to 7 in the order written.
 */
package com.lanvovo.dashi.home.recomm;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 功能描述： RefreshState 到分支序号的映射
 *
 */
public final class RefreshStateSwitchMap {
    /**
     * One slot per enum constant; any state not assigned below keeps the default 0.
     */
    public static final int[] REFRESH_STATES = new int[RefreshState.values().length];

    static {
        REFRESH_STATES[RefreshState.ReleaseToRefresh.ordinal()] = 1;
        REFRESH_STATES[RefreshState.ReleaseToTwoLevel.ordinal()] = 2;
        REFRESH_STATES[RefreshState.PullDownToRefresh.ordinal()] = 3;
        REFRESH_STATES[RefreshState.Refreshing.ordinal()] = 4;
        REFRESH_STATES[RefreshState.RefreshFinish.ordinal()] = 5;
        REFRESH_STATES[RefreshState.TwoLevel.ordinal()] = 6;
        REFRESH_STATES[RefreshState.None.ordinal()] = 7;
    }
}
