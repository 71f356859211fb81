/*
 * Inflates the room notice layout into itself and shows a RoomNoticeModel's notice in its notice
 * TextView, formatted through the live_room_notice string resource. Each constructor inflates the
 * layout and looks up the TextView before the first refreshText. setNotice replaces the text
 * afterwards.
 */
package com.lanvovo.dashi.live.room.widget.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomNoticeModel;

public class NoticeView extends FrameLayout {
    private TextView noticeText;
    /**
     * Starts empty, so the refreshText call made during construction clears the TextView.
     */
    private String notice = "";

    public NoticeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to root adds the inflated views as children of this view, so findViewById can
        // find them right away.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_notice_view, this, true);
        findViews();
        refreshText();
    }

    private void findViews() {
        noticeText = findViewById(R.id.notice);
    }

    private void refreshText() {
        // Null or empty notice text clears the view instead of formatting the resource with
        // nothing.
        if (TextUtils.isEmpty(notice)) {
            noticeText.setText("");
        } else {
            noticeText.setText(getContext().getResources().getString(R.string.live_room_notice, notice));
        }
    }

    /**
     * 设置通知内容
     */
    public void setNotice(RoomNoticeModel noticeModel) {
        // The model is dereferenced directly, so it must not be null; a null notice inside it
        // clears the text.
        notice = noticeModel.getNotice();
        refreshText();
    }
}
