/*
 * Screen for choosing a bazi record: it hosts BaziListFragment in a container beneath a top bar.
 * The bar's back button closes the screen, and its add button opens the add-bazi screen.
 */
package com.lanvovo.dashi.answer.askquestion;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.AnswerRouter;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

@Route(path = "/answer/bazi_list")
public class BaziListActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // An existing fragment, for example one restored after recreation, is reused so a second
        // copy is not added. A new one receives this activity's intent extras.
        BaziListFragment baziListFragment = findFragment(BaziListFragment.class);
        if (baziListFragment == null) {
            Bundle bundle = getIntent().getExtras();
            baziListFragment = BaziListFragment.newInstance(bundle);
            loadRoot(R.id.base_container, baziListFragment);
        }
    }

    @Override
    public void onBindView(View rootView) {
        TopBar topBar = rootView.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.answer_normal_ques_choose_bazi));
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Finishes only when a host activity is available.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
        // The add button is added as a right-side action with its own view id and a hint text
        // color.
        Button addBtn = topBar.addRightButton(R.string.answer_normal_ques_add_bazi, R.id.topbar_item_right_more);
        addBtn.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.base_txt_color_hint6));
        addBtn.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                AnswerRouter.openAddBazi();
            }
        });
    }
}
