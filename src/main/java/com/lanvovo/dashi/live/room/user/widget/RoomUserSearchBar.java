/*
 * Provides a search box with two states: a tip shown at rest, and an editable input shown after a
 * tap or once text appears. Every constructor inflates the layout, binds the views and attaches
 * the listeners. Callers observe typing through getTextChanges and restore the tip state with
 * reset.
 */
package com.lanvovo.dashi.live.room.user.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.click.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.Observable;

public class RoomUserSearchBar extends FrameLayout {
    private EditText inputView;
    private TextView tipView;
    private FrameLayout containerView;

    public RoomUserSearchBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public RoomUserSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomUserSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_user_search_bar,this,true);
        bindViews(this);
        setListeners();
    }
    private void bindViews(View root){
        containerView = root.findViewById(R.id.container);
        inputView = root.findViewById(R.id.input);
        tipView = root.findViewById(R.id.tip);
    }
    private void setListeners(){
        // The whole container is the tap target. Tapping swaps the tip for the input, focuses it
        // and opens the keyboard.
        containerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(GONE);
                inputView.setVisibility(VISIBLE);
                inputView.requestFocus();
                KeyboardUtils.showKeyboard(inputView);
            }
        });
        // Also covers text set from code. Any non-empty text forces input mode, even if no one
        // tapped the container.
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text, including reset's setText(""), is skipped here, so reset can hide
                // the input without the watcher showing it again.
                if (!TextUtils.isEmpty(s)) {
                    inputView.setVisibility(VISIBLE);
                    tipView.setVisibility(GONE);
                    if (!inputView.hasFocus()) {
                        inputView.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * Reactive stream of the input's text changes, built from the input view by RxClickUtils.
     */
    public Observable<CharSequence> getTextChanges(){
        return RxClickUtils.textChanges(inputView);
    }

    /**
     * 重置为初始状态
     */
    public void reset(){
        // The text is cleared before the input is hidden, so the watcher sees empty text and
        // leaves visibility to the lines below.
        inputView.setText("");
        inputView.clearFocus();
        inputView.setVisibility(GONE);
        tipView.setVisibility(VISIBLE);
    }

    /**
     * 是否有文字
     */
    public boolean hasText(){
        // Whitespace counts as text, so "  " returns true.
        return !TextUtils.isEmpty(inputView.getText().toString());
    }
}
