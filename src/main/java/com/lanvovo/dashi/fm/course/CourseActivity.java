/*
 * Opens the course screen: ARouter reaches this activity by the path "/fm/course", it inflates the
 * shared base_container layout, and onLoadData puts a CourseFragment, built from the launching
 * intent's extras, into that container.
 */
package com.lanvovo.dashi.fm.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/fm/course")
public class CourseActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // Builds the fragment only when findFragment returns null for CourseFragment, so no second
        // root is created here.
        if (findFragment(CourseFragment.class) == null) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (intent != null) {
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, CourseFragment.newInstance(bundle));
        }
    }


    @Override
    public void onBindView(View contentView) {

    }
}
