// Stand-in for ByteDance Scene (com.bytedance.scene), which no registry serves:
// the NavigationScene's access to a scene's lifecycle.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.scene.navigation.NavigationScene;

public final class SceneHost {
    private SceneHost() {
    }

    public static void create(Scene scene, Activity activity, NavigationScene navigationScene, ViewGroup container, Bundle arguments) {
        scene.dispatchCreate(activity, navigationScene, container, arguments);
    }

    public static void show(Scene scene, boolean shown) {
        scene.dispatchShow(shown);
    }

    public static void destroy(Scene scene) {
        scene.dispatchDestroy();
    }
}
