/*
 * Dialog-style activity at the route "/answer/eight_tray" that hosts the birth-chart form
 * fragment.
 */
package com.lanvovo.dashi.answer.chat;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;

/**
 * 八字排盘页面
 */
@Route(path = "/answer/eight_tray")
public class EightTrayActivity extends BaseDialogActivity {

    @Override
    public void onBindView(View mainView) {
        super.onBindView(mainView);
        // The fragment is added only if none exists, so a recreated activity does not stack a
        // second copy.
        if (findFragment(EightTrayFragment.class) == null) {
            loadRoot(R.id.base_container, EightTrayFragment.newInstance());
        }
    }

    @Override
    public void onLoadData() {

    }

}
