/*
 * Hosts the tarot result detail screen: it inflates a container layout with a top bar, makes the
 * bar's left view close the activity, sets the title, and mounts a TarotDetailFragment built from
 * the launching intent's extras into the container. The fragment later sets this activity's result
 * and finishes it.
 */
package com.lanvovo.dashi.live.tarot;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * <p>Description  : 塔罗牌抽到卡牌详情界面。
 */
@Route(path = "/live/tarot_detail")
public class TarotDetailActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.getLeftView().setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        topBar.setTitle(R.string.live_room_tarot_detail_title);
        // Loads the fragment only when none of this type is already attached, so binding the view
        // again does not stack a second copy.
        if (findFragment(TarotDetailFragment.class) == null) {
            loadRoot(R.id.base_container, TarotDetailFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    public void onLoadData() {

    }
}
