/*
 * Hosts the press-order screen: it uses a layout with a top bar and a container, hands its intent
 * extras to a PressFragment, and closes itself when the back view is tapped.
 */
package com.lanvovo.dashi.answer.order.operate;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * <p><b>描述：</b>催单页面，承载{@link PressFragment}
 */
@Route(path = "/answer/mine/detail/press")
public class PressActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {

        // A fragment is built from the intent extras and loaded into the container only when none
        // is found, so an existing one is reused instead of being loaded again.
        PressFragment topFragment = findFragment(PressFragment.class);
        if (topFragment == null) {
            topFragment = PressFragment.newInstance(getIntent().getExtras());
            loadRoot(R.id.base_container, topFragment);
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.answer_ask_press_question2));
        // Tapping the back view finishes the activity through a LoginGuardClickListener rather
        // than a plain listener.
        topBar.getBackView().setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (PressActivity.this != null) {
                    PressActivity.this.finish();
                }
            }
        });
    }
}
