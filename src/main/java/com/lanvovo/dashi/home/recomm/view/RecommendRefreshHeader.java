/*
 * Header for the pull-to-refresh list; its constructor paints the container with the
 * recommendation background colour.
 */
package com.lanvovo.dashi.home.recomm.view;

import android.content.Context;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshHeader;

/**
 * 下拉刷新头部
 */
public class RecommendRefreshHeader extends LRefreshHeader {

    public RecommendRefreshHeader(Context context) {
        super(context);
        getContainer().setBackgroundColor(getResources().getColor(R.color.home_recommend_bg));
    }
}
