/*
 * Hosts EvaluationTeacherFragment under a top bar at route /comment/evaluation_teacher and passes
 * the launching intent's extras to it as the fragment's arguments. The fragment is attached in
 * onLoadData only when none is found. Closing the page, whether from the back button or any other
 * caller of closePage, also resets DialogHelper.
 */
package com.lanvovo.dashi.comment.tconsult.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.tconsult.fragment.EvaluationTeacherFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogHelper;

@Route(path = "/comment/evaluation_teacher")
public class EvaluationTeacherActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // Looking for an existing instance first keeps a recreated activity from stacking a second
        // copy of the fragment over the restored one.
        EvaluationTeacherFragment fragment = findFragment(EvaluationTeacherFragment.class);
        if (fragment == null) {
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, EvaluationTeacherFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(final View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.comment_ask_user_evaluation_title);
        topBar.getBackView().setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(final View view) {
        closePage();
    }

    @Override
    public void closePage() {
        // The reset runs after the base close, so every caller of closePage also clears
        // DialogHelper. That includes the fragment's finishAfterSubmit cast.
        super.closePage();
        DialogHelper.reset();
    }
}
