/*
 * Screen that hosts ComplainFragment under a top bar. It reads a QuesInfoModel from the "ext_data"
 * extra and adds the fragment as the root of the base container. If the Intent has no extras, the
 * screen closes straight away.
 */
package com.lanvovo.dashi.answer.complain;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.quesdetail.model.QuesInfoModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.io.Serializable;

/**
 * 投诉页
 *
 */
@Route(path = "/answer/complain")
public class ComplainActivity extends BaseLingJiActivity {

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
        // With no extras there is nothing to complain about, so the activity finishes instead of
        // showing an empty form.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        Serializable serializable = bundle.getSerializable("ext_data");
        // The findFragment check stops a second fragment from being stacked when the activity is
        // recreated. If the extra is missing or is not a QuesInfoModel, nothing is loaded and the
        // container stays empty.
        if (findFragment(ComplainFragment.class) == null && serializable instanceof QuesInfoModel) {
            loadRoot(R.id.base_container, ComplainFragment.newInstance((QuesInfoModel) serializable));
        }
    }

    @Override
    public void onBindView(View contentView) {
        topBar = contentView.findViewById(R.id.top_bar);
        topBar.setTitle(R.string.answer_ask_complain);
        // The back button finishes the activity through LoginGuardClickListener.doClick rather
        // than through a plain OnClickListener.
        topBar.getBackButton().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                getActivity().finish();
            }
        });
    }
}
