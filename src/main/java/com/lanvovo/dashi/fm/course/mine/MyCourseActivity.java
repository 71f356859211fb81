/*
 * Hosts the screen described as "my learning": routed at "/fm/my_course", it inflates
 * base_container and loads a MyCourseFragment, given the launching intent's extras as arguments,
 * as the root of that container.
 */
package com.lanvovo.dashi.fm.course.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * <p>
 * 描述：我的学习
 * </p>
 */
@Route(path = "/fm/my_course")
public class MyCourseActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View contentView) {
    }

    @Override
    public void onLoadData() {
        if (findFragment(MyCourseFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                // The empty Bundle is kept only if getIntent returns null; Android's getExtras
                // returns null when the intent has no extras, so the fragment can receive null
                // arguments.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, MyCourseFragment.newInstance(bundle));
        }
    }
}
