package oms.mmc.permissionsutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /** A held permission is reported granted through the delegate fragment, without asking. */
    @Test
    public void heldPermissionIsGrantedThroughTheDelegateFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final StringBuilder result = new StringBuilder();
        PermissionsHelper.requestPermissions(activity, new PermissionHandlers.BasePermissionHandler(activity) {
            @Override
            public void onGranted() {
                result.append("granted");
            }

            @Override
            public void onDenied(List<String> denied) {
                result.append("denied ").append(denied);
            }
        }, new String[]{Manifest.permission.CAMERA});
        ShadowLooper.idleMainLooper();
        assertEquals("granted", result.toString());
    }
}
