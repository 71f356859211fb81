package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread count of the chat room's other conversations; hidden while there is none, "99+" past 99.
 */
public class ChatUnreadView extends AppCompatTextView {

    public ChatUnreadView(Context context) {
        super(context);
    }

    public ChatUnreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnread(int count) {
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
