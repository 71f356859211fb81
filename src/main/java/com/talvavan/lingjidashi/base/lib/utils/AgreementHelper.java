/*
 * Shows a one-button alert telling the user to read and tick the agreement, but only while both
 * the activity and the lifecycle owner are still alive.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * 协议未勾选时的提示弹窗：请先阅读并勾选协议
 */
public class AgreementHelper {

    public static void showAgreementDialog(Activity activity, LifecycleOwner owner) {
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed, or the owner has reached DESTROYED.
        if (ActivityUtils.isFinished(activity) || owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.base_agreement_unchecked_tip)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
