/*
 * Static helpers that each build, configure and show one call-flow dialog. Balance dialogs are
 * created with a fixed BalanceEnum and returned so callers can dismiss them later. Confirm-style
 * dialogs send their text click to a tracking call and then the caller's VoidCallback. The
 * begin-balance and left-time confirm dialogs are made non-cancelable, so only their buttons close
 * them.
 */
package com.lanvovo.dashi.call.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog;
import com.talvavan.lingjidashi.base.lib.view.dialog.DialogConfig;

public class CallDialogs {
    public static void showConfirmDialog(Context context, LifecycleOwner owner,
            final VoidCallback callback) {
        // Only wraps RechargeTipDialog, handing it the callback unchanged.
        final RechargeTipDialog dialog = new RechargeTipDialog(context, owner, callback);
        dialog.show();
    }

    public static void showLeftTimeDialog(long time, final Context context, LifecycleOwner owner,
            final VoidCallback callback) {
        ForbidTipDialog dialog = new ForbidTipDialog(context, owner);
        dialog.setLeftTime(time);
        // The text click is tracked before the callback runs; this listener does not call dismiss
        // itself.
        dialog.setOnTextClickListener(new ConfirmSingleDialog.OnTextClickListener() {
            @Override
            public void onTextClick() {
                CallTracker2.trackForbid24hConfirmClick();
                callback.invoke();
            }
        });
        dialog.show();
    }

    public static void showCallingTip(Activity activity, LifecycleOwner owner) {
        // No listener is attached, so the dialog keeps ConfirmSingleDialog's default button
        // behaviour.
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, owner);
        dialog.setTitleGravity(Gravity.START);
        dialog.setTitleText(activity.getString(R.string.call_chat_calling));
        dialog.show();
    }

    public static ConfirmSingleDialog showNoMoneyDialog(final FragmentActivity activity,
            final VoidCallback callback) {
        // The FragmentActivity serves as both the context and the lifecycle owner.
        final ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, activity);
        DialogConfig config = new DialogConfig();
        config.setMessage(activity.getString(R.string.call_chat_nomoney))
                .setConfirmText(
                        activity.getString(R.string.call_chat_nomoney_confirm))
                .setShowCloseButton(true);
        dialog.setOptions(config);
        dialog.setOnTextClickListener(new ConfirmSingleDialog.OnTextClickListener() {
            @Override
            public void onTextClick() {
                // The confirm text only closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    public static CallBalanceDialog showPayingBalanceDialog(FragmentActivity activity,
            final StatusListener callback) {
        CallBalanceDialog dialog = new CallBalanceDialog(activity, BalanceEnum.PAY_ING_NO_MORE_THAN_2, callback);
        dialog.show();
        // Only the in-call and free-used-up warnings vibrate, passing 500 to DeviceUtils.vibrate
        // after the dialog is shown.
        DeviceUtils.vibrate(500);
        return dialog;
    }

    public static CallBalanceDialog showBeginBalanceDialog(FragmentActivity activity,
            final StatusListener callback) {
        CallBalanceDialog dialog = new CallBalanceDialog(activity, BalanceEnum.PAY_BEGIN_AT_LEAST_THAN_5, callback);
        // Outside touches and back are blocked, so the user must choose recharge or close, and
        // both report to the callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static CallBalanceDialog showFreeUseUpDialog(FragmentActivity activity, String timeText,
            final StatusListener callback) {
        CallBalanceDialog dialog = new CallBalanceDialog(activity, BalanceEnum.FREE_WILL_USE_OUT, timeText, callback);
        dialog.show();
        DeviceUtils.vibrate(500);
        return dialog;
    }

    public static BaseDialog showLeftTimeConfirmDialog(final Activity activity,
            LifecycleOwner owner, long time1, final VoidCallback callback) {
        CallConfirmDialog dialog = new CallConfirmDialog(activity, owner);
        // Values of 60 or more show whole minutes by integer division, so 150 gives 2 and 119
        // gives 1; below 60 the raw value is shown, for example 45.
        if (time1 >= 60) {
            long minutes = time1 / 60;
            dialog.setTitleText(activity.getString(R.string.call_begin_left_minutes, minutes));
        } else {
            dialog.setTitleText(activity.getString(R.string.call_begin_left_seconds, time1));
        }
        // The text click tracks a confirm and runs the callback, while the confirm listener tracks
        // a cancel and finishes the activity, so declining leaves the screen.
        dialog.setOnTextClickListener(new ConfirmSingleDialog.OnTextClickListener() {
            @Override
            public void onTextClick() {
                CallTracker2.trackFreeLeftMinutesCallConfirm();
                callback.invoke();
            }
        });
        dialog.setOnConfirmListener(new ConfirmSingleDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                CallTracker2.trackFreeLeftMinutesCancel();
                activity.finish();
            }
        });
        // The dialog is not cancelable, so the user must pick one of the two actions.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
