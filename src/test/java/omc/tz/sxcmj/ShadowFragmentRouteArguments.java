package omc.tz.sxcmj;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part of a fragment route under Robolectric. arouter-api 1.5.2 hands a fragment route's
 * extras to framework and support-library fragments only; on a device the build's jetifier rewrites
 * that support check to AndroidX, so an AndroidX fragment gets them. Here it gets them after the route.
 */
@Implements(ARouter.class)
public class ShadowFragmentRouteArguments {

    @RealObject
    private ARouter realRouter;

    @Implementation
    public Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback) {
        Object routed = reflector(RouterReflector.class, realRouter).navigation(context, postcard, requestCode, callback);
        if (routed instanceof Fragment) {
            ((Fragment) routed).setArguments(postcard.getExtras());
        }
        return routed;
    }

    @ForType(ARouter.class)
    interface RouterReflector {
        @Direct
        Object navigation(Context context, Postcard postcard, int requestCode, NavigationCallback callback);
    }
}
