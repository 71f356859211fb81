/*
 * Shows guide overlays in a frameless dialog fragment and tracks in default SharedPreferences
 * whether each has been seen. showImage wraps a drawable in an ImageView, showView places any view
 * in a FrameLayout at the given gravity, and showGuideDialog replaces any dialog tagged
 * "guide_dialog" with a new GuideDialog. When the user lifts a finger on the content, the dialog
 * dismisses itself and stores true under prefKey, which hasShown reads back. Showing does not
 * check that flag, so callers test hasShown or updateCount first.
 */
package oms.mmc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import oms.mmc.R;

/**
 * 用于 新手引导类
 *
 */

public class GuideShowFragmentDialog {

    private Context context;
    private FragmentManager fragmentManager;
    private SharedPreferences preferences;


    public GuideShowFragmentDialog(Context context, FragmentManager manager) {
        this.context = context;
        this.fragmentManager = manager;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void showView(String prefKey, View view, int gravity) {

        FrameLayout l = new FrameLayout(context);
        // WRAP_CONTENT plus the gravity lets the view sit at, for example, Gravity.BOTTOM inside
        // the wrapper instead of stretching to fill it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        l.addView(view, params);
        showGuideDialog(prefKey, l);
    }

    public void showGuideDialog(String prefKey, View view) {
        GuideDialog dialog = new GuideDialog();
        dialog.setContentView(view);
        dialog.setPrefKey(prefKey);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removing the previous guide dialog in the same transaction keeps at most one on screen.
        // addToBackStack lets Back pop the transaction.
        Fragment prev = fragmentManager.findFragmentByTag("guide_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft, "guide_dialog");
    }

    public void showImage(String prefKey, int resId, int gravity) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(resId);
        showView(prefKey, iv, gravity);
    }

    /**
     * Uses prefKey + "_count", a different key from the shown flag. It increments the counter and
     * returns true until the counter equals max. For example, with max 3 the first three calls
     * return true (0→1, 1→2, 2→3) and later calls return false. With max 0, the very first call
     * returns false.
     */
    public boolean updateCount(String prefKey, int max) {
        boolean flag = false;
        prefKey += "_count";
        int count = preferences.getInt(prefKey, 0);
        if (count != max) {
            preferences.edit().putInt(prefKey, count + 1).apply();
            flag = true;
        }
        return flag;
    }

    @SuppressLint("ValidFragment")
    public static class GuideDialog extends DialogFragment {

        private String prefKey;
        private View contentView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // STYLE_NO_FRAME drops the dialog frame, so only the content view and the
            // OMSMMCGuideDialog theme show.
            setStyle(STYLE_NO_FRAME, R.style.OMSMMCGuideDialog);
            if (savedInstanceState != null) {
                dismiss();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // contentView must be set before the dialog is created; it is null otherwise. It is
            // not kept across recreation, so a restored dialog has none and dismisses itself in
            // onCreate.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Masking strips the pointer index so ACTION_UP is matched reliably. Returning
                    // true consumes every event, so touches never reach views behind the overlay.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP: {
                            dismiss();
                            // Written under the plain prefKey, which is exactly the key hasShown
                            // reads.
                            PreferenceManager.getDefaultSharedPreferences(v.getContext()).edit().putBoolean(prefKey, true).apply();
                            break;
                        }
                    }
                    return true;
                }
            });
            return contentView;
        }

        public void setContentView(View contentView) {
            this.contentView = contentView;
        }

        public void setPrefKey(String prefKey) {
            this.prefKey = prefKey;
        }
    }

    /**
     * Defaults to false, so a key never dismissed by touch counts as not shown.
     */
    public boolean hasShown(String prefKey) {
        return preferences.getBoolean(prefKey, false);
    }
}
