/*
 * Uses the base_container layout, and once the view is bound hands itself to questionId's
 * setDialogLayout and then setDialogSize; it loads no data.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.view.View;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.questionId;

public class BaseDialogActivity extends BaseLingJiActivity {


    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        questionId.setDialogLayout(this);
        questionId.setDialogSize(this);
    }

    @Override
    public void onLoadData() {

    }
}
