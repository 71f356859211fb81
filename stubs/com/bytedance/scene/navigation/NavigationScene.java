// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// shows scenes stacked in a container of an activity: push() makes the scene, adds its view over
// the one before (which is hidden) and starts its lifecycle; pop() takes the top scene away.
package com.bytedance.scene.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Deque;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneHost;
import com.bytedance.scene.interfaces.PopOptions;
import com.bytedance.scene.interfaces.PushOptions;

public class NavigationScene {
    private final Activity mActivity;
    private final ViewGroup mContainer;
    private final Deque<Scene> mStack = new ArrayDeque<>();

    public NavigationScene(@NonNull Activity activity, @NonNull ViewGroup container) {
        mActivity = activity;
        mContainer = container;
    }

    public void push(@NonNull Class<? extends Scene> sceneClass, @Nullable Bundle arguments) {
        Scene scene;
        try {
            scene = sceneClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Scene " + sceneClass.getName() + " needs a public no-argument constructor", e);
        }
        Scene previous = mStack.peek();
        SceneHost.create(scene, mActivity, this, mContainer, arguments);
        View view = scene.getSceneView();
        if (view != null) {
            mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (previous != null) {
            SceneHost.show(previous, false);
            if (previous.getSceneView() != null) {
                previous.getSceneView().setVisibility(View.GONE);
            }
        }
        mStack.push(scene);
        SceneHost.show(scene, true);
    }

    public void push(@NonNull Class<? extends Scene> sceneClass, @Nullable Bundle arguments, @NonNull PushOptions pushOptions) {
        push(sceneClass, arguments);
    }

    /** Takes the top scene away; false when only the root is left. */
    public boolean pop() {
        if (mStack.size() <= 1) {
            return false;
        }
        Scene top = mStack.pop();
        SceneHost.show(top, false);
        if (top.getSceneView() != null) {
            mContainer.removeView(top.getSceneView());
        }
        SceneHost.destroy(top);
        Scene current = mStack.peek();
        if (current.getSceneView() != null) {
            current.getSceneView().setVisibility(View.VISIBLE);
        }
        SceneHost.show(current, true);
        return true;
    }

    /** pop with the options' animation; the stand-in leaves it empty (scenes are shown without animation here) */
    public void pop(@NonNull PopOptions popOptions) {
    }
}
