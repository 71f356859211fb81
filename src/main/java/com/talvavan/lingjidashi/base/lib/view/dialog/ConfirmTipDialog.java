/*
 * Confirm-tip dialog that, at binding, writes the stored content into R.id.content and an optional
 * label onto R.id.cancel. Cancel is wired to a plain dismiss; confirm is handled by BaseTipDialog.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;

/**
 * A tip with a confirm and a cancel button: confirm runs the confirm listener
 * ({@link BaseTipDialog}), cancel only closes the dialog.
 */
public class ConfirmTipDialog extends BaseTipDialog {

    private String content;
    private String cancelText;

    public ConfirmTipDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    /**
     * Only stored; onBindView reads it, so it has to be set before binding to appear.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_tip_dialog;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        TextView cancel = view.findViewById(R.id.cancel);
        // Without a cancel text, the layout's own label stays.
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        // Cancel skips onConfirm, so neither the action nor the listener runs.
        cancel.setOnClickListener(v -> dismiss());
    }
}
