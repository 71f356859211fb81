/*
 * Emoji page of the chat panel: a FrameLayout whose three constructors all inflate one fixed
 * layout into itself and add no other behavior.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.answer.R;

public class ChatPanelEmojiPage extends FrameLayout {

    public ChatPanelEmojiPage(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatPanelEmojiPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatPanelEmojiPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates straight into this view, so the layout's views become its children.
     */
    private void initView() {
        inflate(getContext(), R.layout.answer_chat_panel_emoji_page_layout, this);
    }

}
