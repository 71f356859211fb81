/*
 * A text-input dialog in which the caller sets the title, the confirm label, a maximum length and
 * a listener. Pressing confirm closes the dialog and hands the typed text to the listener.
 * onBindView only caches the three views. Each setter stores its value and then reapplies all of
 * them through updateViews, so the setters may only be called after binding, when the views exist.
 * The length limit drives both the field's hint and its input filter.
 */
package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

public class InputDialog extends BaseDialog {
    protected TextView confirmView;
    private CharSequence confirmText;
    private EditText inputView;
    private OnInputListener inputListener;
    private CharSequence titleText;
    private TextView titleView;
    /**
     * Stays 0 until setMaxLength is called, so any earlier setter call installs a LengthFilter of
     * 0, which rejects all typing.
     */
    private int maxLength;

    public interface OnInputListener {
        void onInput(String str);
    }

    public InputDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_input_dialog;
    }

    public void setTitleText(CharSequence title) {
        this.titleText = title;
        updateViews();
    }

    /**
     * Reapplies title, confirm label, click handler, hint and filter together. It dereferences all
     * three cached views, so it must run only after onBindView.
     */
    private void updateViews() {
        TextView textView = this.titleView;
        CharSequence charSequence = this.titleText;
        // A null title is shown as an empty string, so the old text is cleared, unlike the confirm
        // label, which is kept when empty.
        if (charSequence == null) {
            charSequence = "";
        }
        textView.setText(charSequence);
        if (!TextUtils.isEmpty(this.confirmText)) {
            this.confirmView.setText(this.confirmText);
        }
        this.confirmView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                InputDialog.this.dismiss();
                // The dialog is dismissed either way, and the text is delivered only when a
                // listener and the input view are both present.
                if (InputDialog.this.inputListener != null && InputDialog.this.inputView != null && InputDialog.this.inputView.getText() != null) {
                    InputDialog.this.inputListener.onInput(InputDialog.this.inputView.getText().toString());
                }
            }
        });
        // The hint is the base_no_more_font_length string formatted with the limit, so a limit of
        // 20 fills 20 into it.
        this.inputView.setHint(getActivity().getResources().getString(R.string.base_no_more_font_length, Integer.valueOf(this.maxLength)));
        // setFilters replaces every filter already on the field with this single length filter.
        this.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
        updateViews();
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
        updateViews();
    }

    private void initViews(View root) {
        this.titleView = (TextView) root.findViewById(R.id.dialog_title);
        this.inputView = (EditText) root.findViewById(R.id.input_ed);
        this.confirmView = (TextView) root.findViewById(R.id.confirm);
    }

    @Override
    public void onBindView(View root) {
        // Outside taps close the dialog; the views found here are what later setter calls write
        // into.
        setCanceledOnTouchOutside(true);
        initViews(root);
    }

    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // 80% of the screen width, truncated, so 1080 px gives 864; the -2 height equals
        // WRAP_CONTENT.
        return new int[]{(int) (((double) screenWidth) * 0.8d), -2};
    }
}
