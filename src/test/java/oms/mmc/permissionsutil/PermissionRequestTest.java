/*
 * Robolectric tests for two ways of asking for runtime permissions: PermissionsHelper with a
 * BasePermissionHandler, and the Rx-style PermissionRequester. Each test builds a FragmentActivity
 * and may mark some permissions as held through the application shadow. It then issues requests
 * through the request helper, whose handler writes its outcome into a StringBuilder. The user's
 * reply is simulated by answer, which replays the last recorded system request with one result for
 * every permission in it. The main looper is idled after every request and every answer, so work
 * posted to it runs before the assertions read the results.
 */
package oms.mmc.permissionsutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.utils.lunar.PermissionRequester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    /** A held permission is reported granted through the delegate fragment, without asking. */
    @Test
    public void heldPermissionIsGrantedThroughTheDelegateFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Granting on the application shadow makes the permission check see CAMERA as held, so the
        // request can be answered without a system prompt.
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
        // The handler is expected to have been called once queued main-looper work has run, before
        // any answer is given.
        ShadowLooper.idleMainLooper();
        assertEquals("granted", result.toString());
    }

    /** Two requests waiting for the system's answer both get it. */
    @Test
    public void everyPendingRequestGetsTheResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Neither permission is held here, so both requests are still pending when the single
        // answer arrives.
        StringBuilder first = request(activity, Manifest.permission.CAMERA);
        StringBuilder second = request(activity, Manifest.permission.CAMERA);
        // answer replays only the last recorded system request, yet the first request must also
        // end up with "granted".
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("granted", first.toString());
        assertEquals("granted", second.toString());
    }

    /** A request answered at once (already held) is not answered again by a later request's result. */
    @Test
    public void heldRequestIsNotAnsweredAgainByALaterResult() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // CAMERA is held, so this request should read "granted" at once; RECORD_AUDIO is not, so
        // it becomes the last system request.
        StringBuilder held = request(activity, Manifest.permission.CAMERA);
        StringBuilder asked = request(activity, Manifest.permission.RECORD_AUDIO);
        answer(activity, PackageManager.PERMISSION_DENIED);
        // A second callback would append again and give "grantedgranted", so the exact text shows
        // the held request was answered only once.
        assertEquals("granted", held.toString());
        // onDenied writes "denied " followed by the list's toString, for example "denied
        // [android.permission.RECORD_AUDIO]".
        assertEquals("denied [" + Manifest.permission.RECORD_AUDIO + "]", asked.toString());
    }

    /** The Rx form reports a grant as granted and a denial as not granted. */
    @Test
    public void requesterReportsGrantAndDenialAsTheyAre() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<Boolean> granted = new ArrayList<>();
        // A fresh requester per permission, with the looper idled after each, so the held CAMERA
        // result is recorded before RECORD_AUDIO is asked.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            new PermissionRequester().requestPermissions(activity, new String[]{permission},
                    new PermissionRationales.PermissionRationale[0]).subscribe(r -> granted.add(r.isGranted()));
            ShadowLooper.idleMainLooper();
        }
        // The denial answers the RECORD_AUDIO request, which supplies the second, false entry.
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Order matters: true from the held CAMERA request comes first, then false from the denied
        // one.
        assertEquals(Arrays.asList(true, false), granted);
    }

    /**
     * The returned builder is filled by the handler callbacks. After the idle it reads "granted"
     * for a held permission and stays empty while the request waits for the system answer.
     */
    private static StringBuilder request(FragmentActivity activity, String permission) {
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
        }, new String[]{permission});
        ShadowLooper.idleMainLooper();
        return result;
    }

    /** The user answers the last system permission request. */
    @SuppressWarnings("deprecation")
    private static void answer(FragmentActivity activity, int grantResult) {
        // The shadow records the request code and permission names of the latest system permission
        // request.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all set to the same value by the fill below.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, grantResult);
        // Reusing the recorded request code lets the result reach the request that is waiting for
        // it.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Idled again so callbacks posted while the result is handled run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }
}
