/*
 * Chat input bar that inflates the message input layout into itself. When send is tapped, it
 * passes the current text to the OnSendListener the host has set. The listener's Observable result
 * is handled on the main thread and tied to the host's LifecycleOwner. A true result hides the
 * keyboard, drops focus and empties the field.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * @desc 底部聊天输入框
 */
public class RoomBottomEditInputBar extends FrameLayout {


    private EditText inputEdit;
    private TextView sendButton;
    private OnSendListener callback;
    private LifecycleOwner lifecycleOwner;

    public RoomBottomEditInputBar(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomBottomEditInputBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomBottomEditInputBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the layout must be inflated before findViewById can find the input and send
     * views, and those must be bound before setupListeners uses them.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_msg_input_edit, this, true);
        bindViews(this);
        setupListeners();
    }

    private void bindViews(View layoutView) {
        this.inputEdit = layoutView.findViewById(R.id.input);
        this.sendButton = layoutView.findViewById(R.id.send);
    }

    private void setupListeners() {
        sendButton.setOnClickListener(new ThrottledClickListener(500) {
            @Override
            public void doClick(View v) {
                // With no callback set, or after clearCallback, tapping send does nothing.
                if(callback != null){
                    String text = inputEdit.getText().toString();
                    // The text is read when the button is tapped. lifecycleOwner is also read
                    // then, so it must be set before the first send.
                    callback.send(text)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .as(LifecycleTransformers.bindToLifecycle(lifecycleOwner))
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    // On false, or if no value arrives, the typed text and focus
                                    // stay as they are, so the user can send again.
                                    if(success){
                                        KeyboardUtils.hideKeyboard(inputEdit);
                                        inputEdit.clearFocus();
                                        inputEdit.setText("");
                                    }
                                }
                            });
                }
            }
        });
        // Focus is requested once during construction. requestInputFocus does the same thing later
        // on.
        inputEdit.requestFocus();
    }

    public void requestInputFocus(){
        inputEdit.requestFocus();
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Callers return an Observable whose Boolean tells the bar whether the message went out and
     * the field should be cleared.
     */
    public interface OnSendListener{
        Observable<Boolean> send(String text);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    public String getInputText(){
        return inputEdit.getText().toString();
    }

    public void setCallback(OnSendListener callback) {
        this.callback = callback;
    }

    /**
     * The cursor is moved to the end, so for "hi" the selection is at 2. A null text throws at
     * length().
     */
    public void setInputText(String text) {
        inputEdit.setText(text);
        inputEdit.setSelection(text.length());
    }
}
