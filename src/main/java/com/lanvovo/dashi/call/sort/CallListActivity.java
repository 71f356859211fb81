/*
 * Screen behind the route /call/recommend_list that sets up a title bar with a back button and
 * hosts one CallListFragment in the base container; the fragment does all the loading, so
 * onLoadData here is empty.
 */
package com.lanvovo.dashi.call.sort;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 排序列表Activity
 */
@Route(path = "/call/recommend_list")
public class CallListActivity extends BaseLingJiActivity {


    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        // The back button finishes the host only while getActivity still returns one.
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        topBar.setTitle(R.string.call_sort_title);
        // Skips loading when the fragment is already attached, such as one restored by the system,
        // to avoid stacking a second list.
        if (findFragment(CallListFragment.class) == null) {
            loadRoot(R.id.base_container, CallListFragment.newInstance());
        }

    }
}
