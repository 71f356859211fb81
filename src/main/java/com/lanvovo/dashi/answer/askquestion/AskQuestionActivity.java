/*
 * Dialog-style activity, opened by router path, that adjusts its base container and then hosts
 * AskQuestionFragment, passing along the launching intent's extras. If there is no launching
 * intent, it closes itself instead.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.utils.ViewUtils;

/**
 * 提问页面
 *
 */
@Route(path = "/answer/normal_question")
public class AskQuestionActivity extends BaseDialogActivity {

    @Override
    public void onLoadData() {
        
    }

    @Override
    public void onBindView(View savedInstanceState) {
        super.onBindView(savedInstanceState);
        // The container is adjusted before any fragment is loaded, so the fragment's first layout
        // uses the adjusted container.
        ViewUtils.adjustContainer(this, findViewById(R.id.base_container));
        if (null == findFragment(AskQuestionFragment.class)) {
            // Without an intent there are no extras to read, so the activity finishes and returns
            // rather than reaching the extras call below.
            if (getIntent() == null) {
                finish();
                return;
            }
            loadRoot(R.id.base_container, AskQuestionFragment.newInstance(getIntent().getExtras()));
        }
    }
}
