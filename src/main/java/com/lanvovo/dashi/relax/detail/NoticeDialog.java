/*
 * Shows a notice dialog with a title, body text, confirm button and close icon, sized to three
 * quarters of the screen width. BaseDialog inflates relax_notice_dialog and passes the root to
 * onBindView, which finds the four views and wires the close icon. The chainable setters then fill
 * in the text and attach the confirm action.
 */
package com.lanvovo.dashi.relax.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.relax.R;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class NoticeDialog extends BaseDialog {

    private TextView titleView;
    private TextView contentView8;
    private TextView confirmView;
    private ImageView closeView;

    public NoticeDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.relax_notice_dialog;
    }

    /**
     * Like the other setters, this reads a view field that stays null until onBindView has run, so
     * call it only after binding.
     */
    public NoticeDialog setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public NoticeDialog setTitleAndContent(CharSequence title, CharSequence contentValue) {
        titleView.setText(title);
        contentView8.setText(contentValue);
        return this;
    }

    public NoticeDialog setConfirmText(CharSequence confirmStr) {
        confirmView.setText(confirmStr);
        return this;
    }

    public NoticeDialog setConfirmListener(VoidCallback listener) {
        // The dialog is dismissed first and then the callback runs; a null listener throws on
        // click, not when it is set.
        confirmView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
                listener.call();
            }
        });
        return this;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
    }

    @Override
    public void onBindView(View root) {
        super.onBindView(root);

        // With both flags off, the back key and outside taps do nothing, so only the close icon or
        // the confirm button closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleView = root.findViewById(R.id.title);
        contentView8 = root.findViewById(R.id.content);
        confirmView = root.findViewById(R.id.confirm);
        closeView = root.findViewById(R.id.close);
        closeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int[] computeSize(int sw, int sh) {
        // Width is the screen width times 0.75, truncated, so 1080 gives 810; the -2 height equals
        // Android's WRAP_CONTENT value.
        return new int[]{(int) (sw * 0.75), -2};
    }
}
