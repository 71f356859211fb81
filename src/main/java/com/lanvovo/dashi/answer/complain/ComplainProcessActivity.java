/*
 * Screen that hosts ComplainProcessFragment under a top bar titled with the progress string. It
 * takes the ask id from the "ext_data_1" extra and the complaint id from "ext_data" and passes
 * both to the fragment. If the Intent has no extras, the screen closes.
 */
package com.lanvovo.dashi.answer.complain;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 投诉进度页
 *
 */
@Route(path = "/answer/complain_process")
public class ComplainProcessActivity extends BaseLingJiActivity {

    private TopBar topBar;

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_status_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Either id may be null if its key is absent; both are passed to the fragment unchecked.
        String askId = bundle.getString("ext_data_1");
        String complainId = bundle.getString("ext_data");
        // The fragment is added only once, so recreating the activity does not stack a duplicate.
        if (findFragment(ComplainProcessFragment.class) == null) {
            loadRoot(R.id.base_container, ComplainProcessFragment.newInstance(askId, complainId));
        }
    }

    @Override
    public void onBindView(View contentView) {
        topBar = contentView.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_ask_complain_progress);
        // The back button closes the activity through LoginGuardClickListener, the same way as the
        // complaint form.
        topBar.getBackButton().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                getActivity().finish();
            }
        });
    }
}
