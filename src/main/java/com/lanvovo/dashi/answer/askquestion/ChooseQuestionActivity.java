/*
 * Hosts ChooseQuestionFragment under a titled top bar, reached through the quick normal question
 * route. The launching intent's extras are passed unchanged as the fragment's arguments.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/quick_normal_question")
public class ChooseQuestionActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // The check stops a second fragment from being added when the activity is recreated and
        // the existing fragment is restored.
        if (findFragment(ChooseQuestionFragment.class) == null) {
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, ChooseQuestionFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar root = view.findViewById(R.id.top_bar);
        root.setTitle(getString(R.string.answer_normal_ques_title));
        // The back arrow closes the activity through the same guarded click listener type.
        root.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (ChooseQuestionActivity.this != null) {
                    ChooseQuestionActivity.this.finish();
                }
            }
        });
    }
}
