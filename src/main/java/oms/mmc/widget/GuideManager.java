/*
 * Guide content is shown in a full-width dialog, and the guide's key is remembered in the default
 * SharedPreferences. showImage wraps a drawable in an ImageView, showAt places that view by
 * gravity inside a FrameLayout, and show builds the dialog with createDialog and displays it.
 * Lifting a finger on the content can dismiss the dialog, and either that or dismiss() stores true
 * under the key, which isDismissed then reads. Counts for updateCount sit under a separate key
 * ending in "_count".
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import oms.mmc.R;

/**
 * 项目中用于管理引导页面的工具类
 */
public class GuideManager {

    private Context context;
    private SharedPreferences preferences;

    /**
     * Only the latest dialog from show is kept; dismiss() acts on it and on prefKey, so show must
     * be called first.
     */
    private Dialog dialog = null;

    /**
     * Read when the touch happens, so changing it after show still applies to the dialog on
     * screen.
     */
    private boolean dismissOnTouch = true;

    private String prefKey = null;

    public GuideManager(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void showAt(String key, View view, int gravity) {
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        frameLayout.addView(view, layoutParams);
        show(key, frameLayout);
    }


    public void show(String key, View view) {
        prefKey = key;
        dialog = createDialog(view, key);
        dialog.show();
    }

    public void showImage(String key, int drawable, int gravity) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawable);
        showAt(key, imageView, gravity);
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    /**
     * 显示次数+1
     *
     * @param key
     * @param limit
     * @return true: 更新成功
     */
    public boolean updateCount(String key, int limit) {
        // The count key is separate from the dismissed flag; with limit 3, calls return true at
        // counts 0, 1 and 2 and then false from 3 on, and the count stops rising.
        key += "_count";
        int n = preferences.getInt(key, 0);
        boolean shouldShow = false;
        if (n != limit) {
            shouldShow = true;
            preferences.edit().putInt(key, n + 1).apply();
        }
        return shouldShow;
    }

    public boolean isDismissed(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Can also be called directly to get a dialog that is not stored in the dialog field; its
     * touch handler still writes the key passed here.
     */
    public Dialog createDialog(View view, final String key) {
        final Dialog dialog = new Dialog(context, R.style.OMSMMCGuideDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        WindowManager.LayoutParams lp;
        Window window = dialog.getWindow();
        Rect rect = new Rect();
        View v = window.getDecorView();
        v.getWindowVisibleDisplayFrame(rect);
        lp = window.getAttributes();
        lp.width = dm.widthPixels; // 设置宽度
        // The height leaves out the area above the visible frame, so with a 1920 px screen and
        // rect.top of 72 the window is 1848 px tall.
        lp.height = dm.heightPixels - rect.top;
        window.setAttributes(lp);
        // A cancel by touching outside closes the dialog without writing the key, so isDismissed
        // stays false.
        dialog.setCanceledOnTouchOutside(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_MASK removes the pointer index bits, so a multi-touch lift also matches
                // ACTION_UP.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP: {
                        if (dismissOnTouch) {
                            // Dismisses the dialog built here and marks its own key as done.
                            dialog.dismiss();
                            preferences.edit().putBoolean(key, true).apply();
                        }
                    }
                    break;
                }
                // Every touch is consumed, so touches on the guide never reach the views behind
                // it.
                return true;
            }
        });
        return dialog;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void dismiss() {
        dialog.dismiss();
        preferences.edit().putBoolean(prefKey, true).apply();
    }
}
