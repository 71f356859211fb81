/*
 * Screen routed at "/mine/favorite" that logs a favorites analytics event on load and hosts
 * FavoriteFragment in the base container.
 */
package com.lanvovo.dashi.me.fav;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/favorite")
public class FavoriteActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        StatisticsHelper.onEvent("melterio_mycollect", "我的收藏");
    }

    @Override
    public void onBindView(View view) {
        // Skips adding when a FavoriteFragment is already present, such as one restored with the
        // activity, so no duplicate root appears.
        if (findFragment(FavoriteFragment.class) == null) {
            loadRoot(R.id.base_container, FavoriteFragment.newInstance());
        }
    }
}
