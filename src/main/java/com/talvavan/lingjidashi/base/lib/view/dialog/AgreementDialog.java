/*
 * Shows the agreement text on the confirm-tip layout and cannot be closed with back. Confirm
 * stores the agreement in AppSettings, clears the AppState flag and then runs the base confirm.
 * Cancel closes the dialog and finishes the activity it was built with.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.AppState;

/**
 * Asks for the user agreement again (home shows it while {@link AppState#isNeedShowAgreement()}):
 * agreeing records the agreement; declining closes the app's screen.
 */
public class AgreementDialog extends BaseTipDialog {

    private final Activity activity;

    public AgreementDialog(Activity activity, LifecycleOwner owner) {
        super(activity, owner);
        this.activity = activity;
        // Not cancelable, so the user has to press one of the two buttons.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_tip_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ((TextView) view.findViewById(R.id.content)).setText(R.string.base_agreement_dialog_content);
        // The listener reads the activity field at click time, not at binding time.
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    @Override
    protected void onConfirm() {
        // Both records are written before super.onConfirm, so confirm callbacks already see the
        // agreement stored.
        AppSettings.setProtocolAgreed();
        AppState.setNeedShowAgreement(false);
        super.onConfirm();
    }
}
