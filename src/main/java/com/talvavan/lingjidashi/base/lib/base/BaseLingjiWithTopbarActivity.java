/*
 * An activity whose layout puts a TopBar above a fragment container. onBindView finds the bar,
 * sets its title and wires its back view to finish(), and setContentFragment puts a fragment into
 * the container.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * An activity with a top bar (showing {@link #getTitleText()}) over one fragment container.
 */
public abstract class BaseLingjiWithTopbarActivity extends BaseLingJiActivity {

    protected TopBar topBar;

    public String getTitleText() {
        return getTitle2();
    }

    public String getTitle2() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View view) {
        topBar = findViewById(R.id.top_bar);
        // With these null checks, a subclass layout that lacks a top bar or back view still binds.
        if (topBar != null) {
            String title = getTitleText();
            // A null title, which getTitle2 returns by default, leaves the bar's own title as it
            // is.
            if (title != null) {
                topBar.setTitle(title);
            }
            View back = topBar.getBackView();
            if (back != null) {
                back.setOnClickListener(v -> finish());
            }
        }
    }

    public TopBar getTopBar() {
        return topBar;
    }

    /** Shows the page's fragment in the container under the top bar. */
    public void setContentFragment(Fragment fragment) {
        replaceFragment(R.id.base_container, fragment);
    }
}
