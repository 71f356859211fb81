package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The panel under the chat input: its pages (emoji at index 0, tool box at index 1, as
 * ChatPanelPageTypeEnum numbers them), one shown at a time, the whole panel shown only while
 * expanded.
 */
public class ChatPanelView extends FrameLayout {

    private final ChatPanelEmojiPage emojiPage;
    private final ChatPanelToolBoxPage toolBoxPage;

    public ChatPanelView(@NonNull Context context) {
        this(context, null);
    }

    public ChatPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        emojiPage = new ChatPanelEmojiPage(context);
        toolBoxPage = new ChatPanelToolBoxPage(context);
        addView(emojiPage);
        addView(toolBoxPage);
        showPage(0);
        setExpandPanel(false);
    }

    public void showPage(int index) {
        emojiPage.setVisibility(index == 0 ? VISIBLE : GONE);
        toolBoxPage.setVisibility(index == 1 ? VISIBLE : GONE);
    }

    public void setExpandPanel(boolean expand) {
        setVisibility(expand ? VISIBLE : GONE);
    }

    public void setOnClickPanelToolButtonCallback(ChatPanelToolBoxPage.ToolButtonCallback callback) {
        toolBoxPage.setToolButtonCallback(callback);
    }
}
