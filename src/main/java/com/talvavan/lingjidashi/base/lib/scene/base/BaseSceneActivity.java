package com.talvavan.lingjidashi.base.lib.scene.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * An activity that shows one scene ({@link #getSceneClass()}, given the activity's extras) and the
 * scenes it pushes. Back pops the pushed scenes, then closes the activity.
 */
public abstract class BaseSceneActivity extends BaseLingJiActivity {
    private NavigationScene mNavigationScene;

    protected abstract Class<? extends Scene> getSceneClass();

    /** Swipe-back to close; no swipe-back layout is used here, so it only records the choice. */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /** With false the action bar is hidden (the scene draws its own header). */
    protected boolean isToolbarEnabled() {
        return true;
    }

    /** With false the action bar is hidden. */
    protected boolean isTitleBarEnabled() {
        return isToolbarEnabled();
    }

    /** Status bar of this screen, before its views are made. */
    public void initStatusBar() {
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /** The question this screen was opened for (extra "questionId"), or null. */
    public String getQuestionId() {
        return getIntent().getStringExtra("questionId");
    }

    /** Data the activity prepares before its scene is shown. */
    public void initData() {
    }

    public void setupData() {
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void onPrepare() {
        initStatusBar();
        if (!isToolbarEnabled() || !isTitleBarEnabled()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
        initData();
        setupData();
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        mNavigationScene = new NavigationScene(this, container);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            mNavigationScene.push(getSceneClass(), getIntent().getExtras());
        }
    }

    @Override
    public void onBackPressed() {
        if (mNavigationScene == null || !mNavigationScene.pop()) {
            super.onBackPressed();
        }
    }
}
