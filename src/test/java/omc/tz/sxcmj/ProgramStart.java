/*
 * Runs the app's start as one Robolectric test in native graphics mode, so that drawing the window
 * gives real pixels. It brings up BackendServer and resolves the launcher activity from the
 * manifest. It builds that activity, then follows the activities it starts for up to 20 one-second
 * turns of the main looper. It draws the last one's window into target/start-screenshot.png and
 * prints the application's class and label, the showing activity and the file's path.
 */
package omc.tz.sxcmj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README: the start command). Robolectric creates the
 * Application named in the manifest; this starts the backend stand-in, then the launcher activity
 * (MAIN/LAUNCHER in the manifest) and follows the activities it starts, and prints the one that is
 * showing with a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        BackendServer.ensureStarted();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With flags 0, queryIntentActivities gives this package's MAIN/LAUNCHER activities, and
        // the first one found is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Until the launcher screen is in the build, the first activity the manifest names starts.
        String first = found.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities[0].name
                : found.get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the named class is not an Activity, so a wrong
        // manifest entry ends the run here.
        Class<? extends Activity> launcher = Class.forName(first).asSubclass(Activity.class);
        Activity showing = Robolectric.buildActivity(launcher).setup().get();
        // At most 20 hops. Each step moves the main looper's clock on by one second so that
        // delayed starts fire, then looks for a started intent, first on the application and then
        // on the showing activity. With no intent, or one without a component, the loop stops
        // unless the showing activity is finishing; in that case it waits another step for
        // whatever comes next.
        for (int step = 0; step < 20; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(showing).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                if (!showing.isFinishing()) break;
                continue;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume with the intent, and the new activity becomes
            // the one showing; the previous activity is left as it is.
            showing = Robolectric.buildActivity(cls, next).setup().get();
        }
        View root = showing.getWindow().getDecorView().getRootView();
        // Math.max(1, …) keeps the bitmap at least 1 by 1, because createBitmap throws on a width
        // or height of 0, which is what a window that was never laid out reports.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, so the file lands under target/ of the
        // module the test runs in; its absolute form is printed below.
        File file = new File("target/start-screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName() + " ("
                + RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(
                        RuntimeEnvironment.getApplication().getPackageManager()) + ")");
        System.out.println("Showing: " + showing.getClass().getName());
        System.out.println("Screenshot: " + file);
    }
}
