/*
 * Hosts TeacherEvaluateFragment at route /comment/teacher_evaluation inside a top bar and hands it
 * the intent extras on first load. The top bar is kept in a field so that showEvaluateCount can
 * later replace the title with a count-formatted one. That field is assigned only in onBindView,
 * so onBindView must run before showEvaluateCount is called.
 */
package com.lanvovo.dashi.comment.tconsult.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.tconsult.fragment.TeacherEvaluateFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/comment/teacher_evaluation")
public class TeacherEvaluateActivity extends BaseLingJiActivity {

    private TopBar topBar;

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        TeacherEvaluateFragment fragment = findFragment(TeacherEvaluateFragment.class);
        if (fragment == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, TeacherEvaluateFragment.newInstance(extras));
        }
    }

    @Override
    public void onBindView(final View view) {
        topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.comment_ask_evaluate);
        topBar.getBackView().setOnClickListener(v -> onBackClick(v));
    }


    /**
     * Back finishes the host activity directly instead of going through closePage, and only when a
     * host is present.
     */
    private void onBackClick(final View view) {
        if (getHostActivity() != null) {
            getHostActivity().finish();
        }
    }

    public void showEvaluateCount(int count) {
        // The count is the format argument of comment_ask_evaluate_count. For example, 3 is
        // substituted into that string to build the new title.
        topBar.setTitle(getString(R.string.comment_ask_evaluate_count, count));
    }
}
