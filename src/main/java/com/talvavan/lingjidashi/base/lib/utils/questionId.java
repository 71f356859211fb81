/*
 * Static helpers for activities shown as dialogs and for a process-wide question id.
 * setDialogLayout centres the window and clears its background, setDialogSize then fixes its width
 * from the screen width, and setStatusBarColor reaches whichever activity ActivityStack has on top
 * at call time.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 注明：页面公共设置（对话框样式的 Activity 窗口、标题文本）
 */
public class questionId {
    /**
     * Share of the screen width a dialog-style activity takes.
     */
    private static final float DIALOG_WIDTH_RATIO = 0.8f;

    /**
     * onBindView 之后的公共初始化：当前无额外设置
     */
    public static void initCommon(Activity activity) {
    }

    /**
     * 窗口居中、内容包裹高度，作为对话框显示
     */
    public static void setDialogLayout(Activity activity) {
        Window window = activity.getWindow();
        window.setGravity(Gravity.CENTER);
        // A transparent background leaves only the content's own drawing visible around its edges.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 对话框宽度为屏幕宽度的 80%
     */
    public static void setDialogSize(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The cast truncates: a 1080 px screen gives 864, a 1079 px screen gives 863.2, so 863.
        lp.width = (int) (DensityUtils.getScreenWidth(activity) * DIALOG_WIDTH_RATIO);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 文本控件显示页面标题
     */
    public static void setText(Activity activity, View view) {
        // A null activity or any view that is not a TextView is left untouched.
        if (activity != null && view instanceof TextView) {
            ((TextView) view).setText(activity.getTitle());
        }
    }

    /**
     * One value for the whole process: null until first set, and each call overwrites the last.
     */
    private static String sQuestionId;

    /** The question the screen on top was opened for. */
    public static void setQuestionId(String id) {
        sQuestionId = id;
    }

    public static String getQuestionId() {
        return sQuestionId;
    }

    /** Colours the status bar of the activity on top. */
    public static void setStatusBarColor(int color) {
        // When getTopActivity returns null, nothing is coloured.
        Activity activity = com.talvavan.lingjidashi.base.lib.activity.ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
