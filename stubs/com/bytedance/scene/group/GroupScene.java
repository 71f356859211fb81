// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// a scene that shows child scenes inside views of its own layout (add), their lifecycle following
// the parent's.
package com.bytedance.scene.group;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.Scene;
import com.bytedance.scene.SceneHost;

public abstract class GroupScene extends Scene {

    /** Creates the child in the container view of this scene's layout and shows it with this scene. */
    public void add(@IdRes int containerId, @NonNull final Scene childScene, String tag) {
        ViewGroup container = getSceneView().findViewById(containerId);
        SceneHost.create(childScene, getActivity(), getNavigator(), container, getArguments());
        View view = childScene.getSceneView();
        if (view != null) {
            container.addView(view);
        }
        SceneHost.show(childScene, true);
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                SceneHost.show(childScene, false);
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                SceneHost.show(childScene, true);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                SceneHost.destroy(childScene);
            }
        });
    }
}
