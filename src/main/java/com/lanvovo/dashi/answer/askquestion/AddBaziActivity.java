/*
 * Dialog-style activity, opened by router path, that shows the add-bazi form by loading
 * AddBaziFragment into its base container.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;

/**
 * <p>Title:添加八字信息 </p>
 */
@Route(path = "/answer/add_bazi")
public class AddBaziActivity extends BaseDialogActivity {

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBindView(View savedInstanceState) {
        super.onBindView(savedInstanceState);
        // Loading only when no AddBaziFragment is found keeps a second copy from stacking over one
        // that is already attached.
        if (null == findFragment(AddBaziFragment.class)) {
            loadRoot(R.id.base_container, AddBaziFragment.newInstance());
        }
    }
}
