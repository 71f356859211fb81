/*
 * Shows four single-button confirmation dialogs, for calling a teacher, calling service staff,
 * purchase notes and calling Pro, which all follow one recipe. Each builds a ConfirmSingleDialog
 * for the given activity and lifecycle owner and aligns its title to the start edge. It takes the
 * title from a string resource and the body from EventBus.getInstance().buildText, given a text
 * key and a string resource. The methods keep no state and differ only in the title resource, the
 * key and the body resource.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.bus.EventBus;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;

/**
 * 联系对话框辅助工具
 */
public class ContactDialogs {

    /**
     * 显示联系老师对话框
     *
     * @param activity  用于显示对话框的 Activity
     * @param lifecycle 需要关联的生命周期的 Owner
     */
    public static void showCallTeacherDialog(Activity activity, LifecycleOwner lifecycle) {
        // The lifecycle owner is handed to the dialog constructor along with the activity, and
        // every call builds a new dialog, so no instance is reused between shows.
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, lifecycle);
        dialog.setTitleGravity(Gravity.START);
        dialog.setTitle(activity.getString(R.string.base_call_setmeal_call_teacher_title));
        // The key "call_teacher_txt" and the resolved resource string both go to buildText, and
        // the dialog shows whatever it returns, not the resource itself.
        dialog.setOfficialTitle(
                EventBus.getInstance().buildText("call_teacher_txt",
                        activity.getString(R.string.base_call_setmeal_call_teacher_content)));
        dialog.show();
    }


    /**
     * 显示联系服务人员对话框
     *
     * @param activity  用于显示对话框的 Activity
     * @param lifecycle 需要关联的生命周期的 Owner
     */
    public static void showCallServerDialog(Activity activity, LifecycleOwner lifecycle) {
        // The recipe matches the teacher dialog, and only the key and both string resources
        // change.
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, lifecycle);
        dialog.setTitleGravity(Gravity.START);
        dialog.setTitle(activity.getString(R.string.base_call_setmeal_call_server_title));
        dialog.setOfficialTitle(EventBus.getInstance().buildText("call_server_txt",
                activity.getString(R.string.base_call_setmeal_call_server_content)));
        dialog.show();
    }

    /**
     * 显示购买须知对话框
     *
     * @param activity  用于显示对话框的 Activity
     * @param lifecycle 需要关联的生命周期的 Owner
     */
    public static void showPurchaseNotesDialog(Activity activity,LifecycleOwner lifecycle) {
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, lifecycle);
        dialog.setTitleGravity(Gravity.START);
        dialog.setTitle(activity.getString(R.string.base_purchase_notes_title));
        dialog.setOfficialTitle(EventBus.getInstance().buildText("purchase_notes_txt",
                activity.getString(R.string.base_purchase_notes_content)));
        dialog.show();
    }

    /**
     * 显示联系Pro对话框
     *
     * @param activity  用于显示对话框的 Activity
     * @param lifecycle 需要关联的生命周期的 Owner
     */
    public static void showCallProDialog(Activity activity,LifecycleOwner lifecycle) {
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, lifecycle);
        dialog.setTitleGravity(Gravity.START);
        dialog.setTitle(activity.getString(R.string.base_call_setmeal_call_pro_title));
        dialog.setOfficialTitle(EventBus.getInstance().buildText("call_pro_txt",
                activity.getString(R.string.base_call_setmeal_call_pro_content)));
        dialog.show();
    }
}
