/*
 * Hosts the quick-ask screen: it reads three extra strings from the launching intent and puts a
 * TeacherAssistantFragment built from them into the base container. With no extras the activity
 * closes at once and shows nothing.
 */
package com.lanvovo.dashi.answer.fastask;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/answer/teacher_assistant")
public class TeacherAssistantActivity extends BaseLingJiActivity {


    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        TeacherAssistantFragment teacherAssistantFragment = findFragment(TeacherAssistantFragment.class);
        // A fragment is loaded only when findFragment returns none, so an existing one is not
        // loaded a second time.
        if (teacherAssistantFragment == null) {
            String extData = bundle.getString("ext_data");
            String extData1 = bundle.getString("ext_data_1");
            String extData2 = bundle.getString("ext_data_2");
            // The three values go through newInstance under the same keys they were read from.
            loadRoot(R.id.base_container, TeacherAssistantFragment.newInstance(extData, extData1, extData2));
        }
    }

    @Override
    public void onLoadData() {}

}
