// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// a page with its own view and lifecycle, shown by a NavigationScene inside an activity.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.bytedance.scene.navigation.NavigationScene;

public abstract class Scene implements LifecycleOwner {
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private Activity mActivity;
    private SceneContext mContext;
    private int mThemeResId;
    private NavigationScene mNavigationScene;
    private Bundle mArguments;
    private View mView;

    /** The inflating context: the activity with this scene's theme on top. */
    private final class SceneContext extends ContextThemeWrapper {
        private Resources.Theme mSceneTheme;

        SceneContext(Context base) {
            super(base, 0);
        }

        @Override
        public Resources.Theme getTheme() {
            if (mSceneTheme == null) {
                mSceneTheme = getResources().newTheme();
                mSceneTheme.setTo(getBaseContext().getTheme());
                if (mThemeResId != 0) {
                    mSceneTheme.applyStyle(mThemeResId, true);
                }
            }
            return mSceneTheme;
        }
    }

    public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState);

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void setTheme(int resId) {
        mThemeResId = resId;
        if (mContext != null) {
            mContext.mSceneTheme = null;
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns null before dispatchCreate, unlike Scene, which throws IllegalStateException when
     * there is no activity.
     */
    public final Activity requireActivity() {
        return getActivity();
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mActivity.getResources();
    }

    public View getSceneView() {
        return mView;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public NavigationScene getNavigator() {
        return mNavigationScene;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * Called by NavigationScene: view first (the callers bind views in onCreate), then onCreate, then
     * onViewCreated with the view.
     */
    final void dispatchCreate(Activity activity, NavigationScene navigationScene, ViewGroup container, Bundle arguments) {
        mActivity = activity;
        mNavigationScene = navigationScene;
        mArguments = arguments;
        mContext = new SceneContext(activity);
        // savedInstanceState is always null in this stub, which restores no state as Scene does.
        mView = onCreateView(LayoutInflater.from(mContext), container, null);
        onCreate(null);
        if (mView != null) {
            onViewCreated(mView, null);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    final void dispatchShow(boolean shown) {
        if (shown) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Hiding only pauses, so a hidden scene stays STARTED; Scene also stops a scene hidden
            // under a pushed one.
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    final void dispatchDestroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }
}
