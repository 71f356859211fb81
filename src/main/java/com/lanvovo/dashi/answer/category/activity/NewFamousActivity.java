/*
 * Hosts a single NewFamousFragment inside a layout that has a top bar, and configures it from one
 * boolean intent extra. The flag is read in onPrepare and then used twice: it is passed to the
 * fragment and it picks the top bar title.
 */
package com.lanvovo.dashi.answer.category.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.category.fragment.NewFamousFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/new_famous_list")
public class NewFamousActivity extends BaseLingJiActivity {
    private boolean famousTeacher;

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If there are no extras, famousTeacher stays false, so the fragment gets false and
            // the title falls back to answer_mian_new_tea.
            famousTeacher = extras.getBoolean("extra_famous_teacher");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // A fragment is added only when none of this class is already present, so repeated calls
        // never stack a second list.
        if (findFragment(NewFamousFragment.class) == null) {
            loadRoot(R.id.base_container, NewFamousFragment.newInstance(famousTeacher));
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar mTopBar = view.findViewById(R.id.top_bar);
        mTopBar.getBackView().setOnClickListener(
                v -> onBackClick(v)
        );
        // This depends on famousTeacher already being set by onPrepare; otherwise the title shows
        // the false branch.
        mTopBar.setTitle(famousTeacher ?
                R.string.answer_mian_famous_tea : R.string.answer_mian_new_tea);
    }

}
