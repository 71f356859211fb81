/*
 * Tests two parts of the one-key login module under Robolectric. goPreLogin is driven with a
 * LoginView that logs each callback, and once the main looper is idled the only call must be
 * onLoginFailed with the very Bundle passed in. The lifecycle tracker test registers a listener,
 * runs one activity through setup and stop, and expects one foreground event at its start and one
 * background event at its stop.
 */
package com.lanvovo.dashi.shanyan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.chuanglan.shanyan_sdk.utils.ActivityLifecycleTracker;
import com.lanvovo.dashi.service.login.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** One-key login: without a carrier network the auth page fails to open and the app falls back to its login page. */
@RunWith(RobolectricTestRunner.class)
public class ShanYanJobsTest {

    @Test
    public void oneKeyLoginFallsBackToTheLoginPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        Bundle bundle = new Bundle();
        // Every callback appends its name, so the final list shows both which callbacks ran and in
        // what order.
        LoginView view = new LoginView() {
            @Override
            public void onLoginSuccess(String token) {
                calls.add("success");
            }

            @Override
            public void onLogin(Bundle b) {
                calls.add("login");
            }

            @Override
            public void onLoginFailed(Bundle b) {
                // The identity check b == bundle tells whether the failure hands back the caller's
                // own Bundle or some other one.
                calls.add(b == bundle ? "failed" : "failed-other");
            }

            @Override
            public void showLoginPage(Bundle b) {
                calls.add("page");
            }

            @Override
            public void dismiss() {
                calls.add("dismiss");
            }
        };
        new ShanYanLoginServiceImpl().goPreLogin(bundle, activity, view);
        // Idling runs anything goPreLogin posted to the main looper, so the failure callback lands
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failed]", calls.toString());
    }

    @Test
    public void lifecycleTrackerReportsForegroundOnFirstStartAndBackgroundOnLastStop() {
        ActivityLifecycleTracker.init(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        ActivityLifecycleTracker.ActivityStateListener listener = new ActivityLifecycleTracker.ActivityStateListener() {
            @Override
            public void onForeground(Activity activity) {
                calls.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                calls.add("background");
            }
        };
        ActivityLifecycleTracker.registerListener(listener);
        // setup takes the activity through start and stop then ends it, giving one start and one
        // stop for the tracker to see.
        Robolectric.buildActivity(FragmentActivity.class).setup().stop();
        // Removing the listener before asserting keeps activities in other tests from adding calls
        // through the static tracker.
        ActivityLifecycleTracker.unregisterListener(listener);
        assertEquals("[foreground, background]", calls.toString());
    }
}
