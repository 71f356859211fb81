package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The one-button notice under the name the master's centre uses; it is {@link ConfirmSingleDialog}.
 * The question detail's form: a confirm action given at construction, a cancel (close) control
 * with its own handler, and setters that return the dialog so they chain.
 */
public class CommonTipDialog extends ConfirmSingleDialog {

    private String cancelText;

    public CommonTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /** onConfirm runs when the confirm button is pressed; cancelable says whether back/outside close it. */
    public CommonTipDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, Function0<Unit> onConfirm, boolean cancelable) {
        super(context, lifecycleOwner);
        setOnTextClickListener(onConfirm::invoke);
        setCancelable(cancelable);
    }

    public CommonTipDialog setContent(CharSequence text) {
        setTitleText(text);
        return this;
    }

    @Override
    public CommonTipDialog setCancelText(String text) {
        this.cancelText = text;
        super.setCancelText(text);
        return this;
    }

    public CommonTipDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    public CommonTipDialog setTitle(String title) {
        setOfficialTitle(title);
        return this;
    }

    /** The close control hands the cancel text to the listener (after the dialog is dismissed). */
    public CommonTipDialog setOnCancelClick(Consumer<String> listener) {
        setOnConfirmListener(() -> {
            try {
                listener.accept(cancelText);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return this;
    }
}
