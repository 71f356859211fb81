/*
 * A two-button confirm dialog built on ConfirmSingleDialog that adds the view with id cancel.
 * Tapping that view dismisses the dialog and then calls this class's own confirmListener. Its
 * label comes from content, which can be set directly or through setOptions, and it is reapplied
 * each time refreshView runs. refreshView therefore needs cancelView to be looked up first, which
 * onBindView does.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;

public class ConfirmDialog extends ConfirmSingleDialog {
    private TextView cancelView;
    private OnConfirmListener confirmListener;
    /**
     * Label for the cancel-id view; while it is null or empty, the layout's own text stays.
     */
    private CharSequence content;

    /**
     * Because this interface extends the single-button listener type, one instance also fits
     * wherever ConfirmSingleDialog.OnConfirmListener is expected.
     */
    public interface OnConfirmListener extends ConfirmSingleDialog.OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_confirm_dialog;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        refreshView();
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The text is replaced only when content is non-empty, so clearing content later leaves
        // the previous label on screen.
        if (!TextUtils.isEmpty(this.content)) {
            this.cancelView.setText(this.content);
        }
        // A new listener is installed on every refresh. It dismisses before calling onConfirm, so
        // the callback runs while the dialog is already closing.
        this.cancelView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                ConfirmDialog.this.dismiss();
                if (ConfirmDialog.this.confirmListener != null) {
                    ConfirmDialog.this.confirmListener.onConfirm();
                }
            }
        });
    }

    @Override
    public void setOptions(DialogConfig config) {
        // Content is stored before the superclass applies the rest, so if the superclass refreshes
        // during setOptions, the new label is already in place.
        this.content = config.getContent();
        super.setOptions(config);
    }

    @Override
    public void onBindView(View root) {
        // Found before the superclass binds, because its binding already runs refreshView.
        this.cancelView = (TextView) root.findViewById(R.id.cancel);
        super.onBindView(root);
    }

    /** The text of the dialog (its title line). */
    public void setMessage(String message) {
        setTitleText(message);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    /** Runs when the dialog is closed without confirming. */
    public void setCancelListener(Runnable listener) {
        // Null clears the cancel listener; otherwise the Runnable is wrapped as the dialog's
        // cancel callback and ignores the dialog argument.
        setOnCancelListener(listener == null ? null : dialog -> listener.run());
    }
}
