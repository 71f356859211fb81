/*
 * Exercises the base library's views under Robolectric. A reflective sweep inflates every
 * generated view-binding class it finds on the test classpath. Focused tests drive TopBar,
 * BaseWheelView, CircleProgressWithTextView and StepView through their public calls. The sweep
 * gathers failures into one list, so a single run names every broken layout, and it requires more
 * than 70 successes so that an empty or misread directory cannot pass. The view tests measure,
 * touch or draw views directly, and they run animations by advancing the main looper's clock.
 */
package com.talvavan.lingjidashi.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.BaseWheelView;
import com.talvavan.lingjidashi.base.lib.view.CircleProgressWithTextView;
import com.talvavan.lingjidashi.base.lib.view.StepView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base library's layouts against its view-binding classes: each binding inflates its layout and
 * finds every view it records, with the recorded types.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayoutsTest {
    /**
     * Their DataPickerView reads the address lists (assets province.json ...) while it is built;
     * the tree has no such assets.
     */
    private static final List<String> NEEDS_ADDRESS_ASSETS =
            Arrays.asList("BaseWheelLayoutBinding", "BaseWheelViewDialogBinding");

    @Test
    public void everyBaseBindingInflatesItsLayout() throws Exception {
        // A set-up FragmentActivity gives the inflater a themed context.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // bindingClasses() lists these from the compiled databinding package directory.
        for (Class<?> binding : bindingClasses()) {
            // Skipped by simple name, since these two would fail on their absent assets rather
            // than on their layout.
            if (NEEDS_ADDRESS_ASSETS.contains(binding.getSimpleName())) {
                continue;
            }
            // A fresh parent per binding, so a merge layout that attaches its children never adds
            // to an earlier binding's views.
            FrameLayout parent = new FrameLayout(activity);
            try {
                Object result;
                try {
                    // Ordinary bindings expose inflate(inflater, parent, attachToParent). Passing
                    // false leaves the parent unattached.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
                    result = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // <merge> layouts inflate straight into their parent
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    result = inflate.invoke(null, inflater, parent);
                }
                // The generated bind step throws if a recorded id is absent or has another view
                // type. A non-null root therefore means every recorded view was found with its
                // type.
                assertNotNull(((ViewBinding) result).getRoot());
                checked++;
            } catch (Exception e) {
                // Reflection wraps the binding's own exception in InvocationTargetException, so
                // the cause is reported when there is one and the exception itself otherwise.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // The message lists each failing binding by simple name with its cause.
        assertTrue(failures.toString(), failures.isEmpty());
        // A floor on the count, so a lookup that found too few classes fails instead of passing
        // with little checked.
        assertTrue("bindings checked: " + checked, checked > 70);
    }

    @Test
    public void topBarShowsTitleAndRightButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The layout's root is the TopBar itself, so getRoot() returns it typed.
        TopBar topBar = BaseTopBarBinding.inflate(LayoutInflater.from(activity)).getRoot();
        topBar.setTitle(R.string.base_share_title);
        assertEquals(activity.getString(R.string.base_share_title), topBar.getTitleView().getText().toString());

        // addRightButton returns the view it adds, and getRightButton must give back that same
        // view. The back view stays visible.
        View save = topBar.addRightButton(R.string.base_confirm, View.generateViewId());
        assertEquals(save, topBar.getRightButton());
        assertEquals(View.VISIBLE, topBar.getBackView().getVisibility());
    }

    @Test
    public void wheelDraggedWithoutItemsSelectsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseWheelView wheel = new BaseWheelView(activity);
        // Measured exactly 300 by 500 so the wheel has a size before any touch arrives.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        List<Integer> selected = new ArrayList<>();
        wheel.setWheelViewSelectedListener((view, items, index) -> selected.add(index));
        drag(wheel);
        // Items become an empty list at index 0. The clear drops whatever the first drag or
        // setItems reported, so only the next drag counts.
        wheel.setItems(new ArrayList<>(), 0);
        selected.clear();
        // A drag over an empty wheel must not call the listener at all.
        drag(wheel);
        assertEquals(new ArrayList<Integer>(), selected);
    }

    private static void drag(View view) {
        // Down at y 400, then a move to y 100 at 10 ms: a 300 px upward drag inside the 500 px
        // tall wheel, with no ACTION_UP after it.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
    }

    @Test
    public void progressAnimatedAgainReportsEachStepOnceFromItsNewStart() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CircleProgressWithTextView progress = new CircleProgressWithTextView(activity);
        List<String> heard = new ArrayList<>();
        progress.setOnProgressUpdateListener(new CircleProgressWithTextView.ProgressListenerAdapter() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onEnd() {
                heard.add("end");
            }
        });
        // A first full run from 0 to 100 plays out as the main looper clock advances 200 ms. Its
        // events are then discarded.
        progress.animateProgress(0, 100);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        heard.clear();
        List<Integer> values = new ArrayList<>();
        // This listener replaces the first one, so only the second run's callbacks are recorded.
        progress.setOnProgressUpdateListener(new CircleProgressWithTextView.ProgressListenerAdapter() {
            @Override
            public void onProgressUpdate(int value) {
                values.add(value);
            }

            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onEnd() {
                heard.add("end");
            }
        });
        // Restarting from 40 must report start and end once each, and its first progress value
        // must be 40, not a value carried over from the earlier run.
        progress.animateProgress(40, 100);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("start", "end"), heard);
        assertEquals(40, (int) values.get(0));
    }

    @Test
    public void fullWidthStepBarIsCompleteUpToTheCurrentStepOnly() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StepView stepView = new StepView(activity);
        // Default steps, with step 2 current.
        stepView.setSteps(stepView.getDefaultSteps()).setStep(2);
        List<Float> completeEnds = new ArrayList<>();
        // A Canvas subclass records drawLine calls instead of drawing, keeping the end x only for
        // lines painted in the colour the test matches.
        stepView.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == 0xffd39c44) {
                    completeEnds.add(stopX);
                }
            }
        });
        // Four titles on the full-width bar sit at fifths of the width; step 2 is the second.
        assertEquals(1, completeEnds.size());
        // Step 2 sits at two fifths of the width: for example, a 500 px bar would give an end x of
        // 200, accepted within half a pixel.
        assertEquals(stepView.getMeasuredWidth() * 2 / 5f, completeEnds.get(0), 0.5f);
    }

    private static List<Class<?>> bindingClasses() throws ClassNotFoundException {
        String pkg = "com.talvavan.lingjidashi.base.databinding";
        // The class loader resolves the package to a URL whose getFile() is a directory path when
        // test classes load from a directory on disk.
        File dir = new File(BaseLayoutsTest.class.getClassLoader()
                .getResource(pkg.replace('.', '/')).getFile());
        List<Class<?>> classes = new ArrayList<>();
        for (String name : dir.list()) {
            if (name.endsWith("Binding.class")) {
                // Cutting the six characters of ".class" turns a file name such as XBinding.class
                // into the class name for Class.forName.
                classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }
}
