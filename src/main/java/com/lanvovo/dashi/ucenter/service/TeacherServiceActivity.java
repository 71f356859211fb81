/*
 * Hosts the teacher service screen at the route /ucenter/teacher_service by loading a
 * TeacherServiceFragment into the base container, passing along the launching intent's extras as
 * its arguments.
 */
package com.lanvovo.dashi.ucenter.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

/**
 * 老师服务
 */
@Route(path = "/ucenter/teacher_service")
public class TeacherServiceActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The fragment is created only when none is found, so a fragment that already exists in
        // the activity is reused instead of being added twice.
        if (findFragment(TeacherServiceFragment.class) == null) {

            Bundle bundle = new Bundle();

            // The empty Bundle is kept only when there is no intent; otherwise the intent's extras
            // are passed as they are.
            final Intent intent = getIntent();
            if (intent != null) {
                bundle = intent.getExtras();
            }

            loadRoot(R.id.base_container, TeacherServiceFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View contentView) {
        // The status bar is set up as the views are bound, so the page's own top bar can draw
        // beneath it.
        StatusBarUtils.setupStatusBar(getHostActivity());
    }
}
