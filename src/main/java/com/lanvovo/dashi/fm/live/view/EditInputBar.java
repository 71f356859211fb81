/*
 * A text entry bar with a send button. It inflates its layout, swaps the button's background
 * between an empty and a has-text state as the user types, and passes the text to a SendCallback
 * on a debounced click. The callback returns an Observable of success. The result is handled on
 * the main thread and bound to the LifecycleOwner set on this view. A true result clears the
 * field.
 */
package com.lanvovo.dashi.fm.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.click.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 输入框
 */
public class EditInputBar extends FrameLayout {

    private EditText inputEdit;
    private TextView sendButton;
    /**
     * The subscription for each send is bound to whatever owner is set when the click happens, so
     * set it before the user can send.
     */
    private LifecycleOwner lifecycleOwner;


    public EditInputBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public EditInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EditInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this view makes the layout's views children of the bar, which bindViews
        // then looks up.
        LayoutInflater.from(getContext()).inflate(R.layout.fm_msg_input_edit, this, true);
        bindViews(this);
        bindListeners();

    }

    private void bindViews(View root) {
        inputEdit = root.findViewById(R.id.fm_input_edit);
        sendButton = root.findViewById(R.id.fm_send);
    }

    private void bindListeners() {
        inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // The tag holds the background resource currently applied. The background is
                    // changed only on an empty to non-empty switch or the reverse, not on every
                    // keystroke.
                    if (R.drawable.fm_input_send_bg == (Integer) sendButton.getTag()) {
                        sendButton.setTag(R.drawable.fm_input_has_send_bg);
                        sendButton.setBackgroundResource(R.drawable.fm_input_has_send_bg);
                    }
                } else {
                    if (R.drawable.fm_input_has_send_bg == (Integer) sendButton.getTag()) {
                        sendButton.setTag(R.drawable.fm_input_send_bg);
                        sendButton.setBackgroundResource(R.drawable.fm_input_send_bg);
                    }
                }
            }
        });
        // Seeds the tag that onTextChanged compares against. The field starts empty, so the plain
        // send background is the matching start state.
        sendButton.setTag(R.drawable.fm_input_send_bg);
        sendButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                // With no callback set, or after clearCallback, clicks do nothing.
                if (callback != null) {
                    String text = inputEdit.getText().toString();
                    callback.submit(text)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    // On false the text is left in place, so the user can retry.
                                    // Errors go to the shared error consumer instead of crashing
                                    // the stream.
                                    if (success) {
                                        inputEdit.clearFocus();
                                        inputEdit.setText("");
                                    }
                                }
                            }, RxClickUtils.errorConsumer());
                }
            }
        });
        inputEdit.requestFocus();
    }

    /**
     * Set through setCallback and read on each send click.
     */
    private SendCallback callback;

    public void requestInputFocus() {
        inputEdit.requestFocus();
    }

    public void clearCallback() {
        callback = null;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public String getInputText() {
        return inputEdit.getText().toString();
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    public void setInputText(String text) {
        inputEdit.setText(text);
        // Puts the cursor after the new text. The text must not be null, since its length is read.
        inputEdit.setSelection(text.length());
    }

    /**
     * The implementer posts the text and emits true when the send succeeded, which clears the
     * input.
     */
    public interface SendCallback {
        Observable<Boolean> submit(String text);
    }

}
