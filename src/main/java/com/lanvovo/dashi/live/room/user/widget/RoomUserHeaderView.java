/*
 * Shows a live room's host profile under a top bar: avatar, nickname, announcement, subject line,
 * a sex icon and a verification badge. The layout is inflated and bound in every constructor, and
 * a placeholder view is then sized to the system status bar. Content stays empty until setData
 * stores the room model and back listener and fills the views from them. The host fields are read
 * through getActivity(), so the view must be created with an Activity context.
 */
package com.lanvovo.dashi.live.room.user.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import mmc.image.ImageLoader2;

public class RoomUserHeaderView extends FrameLayout {
    private TopBar topBar;
    private ImageView avatarView;
    private TextView nameView;
    private TextView introduceView;
    private TextView subjectView;
    private ImageView sexIcon;
    private ImageView authenticationIcon;
    private OnBackClickListener listener;
    private View fakeStatusBar;
    /**
     * Null until setData is called; refreshContent reads it without checks.
     */
    private IMRoomInfoModel roomInfo;

    public RoomUserHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RoomUserHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoomUserHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * 将占位状态栏的高度设为系统状态栏的高度
     */
    private void adjustStatusBarHeight() {
        // Below Lollipop the placeholder keeps the height its layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null == getActivity()) {
                return;
            }
            ViewGroup.LayoutParams statusBarParams = fakeStatusBar.getLayoutParams();
            // Changing the height alone is not applied until the params are set back on the view.
            statusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
            fakeStatusBar.setLayoutParams(statusBarParams);
        }
    }

    /**
     * Requires roomInfo and its host info to be non-null. It rewires the back button, so calling
     * it again binds the current listener.
     */
    private void refreshContent() {
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The listener is read when the tap happens, so a later setData call changes which
                // callback runs.
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        IMSendUserModel hostInfo = roomInfo.getHostInfo();
        ImageLoader2.getInstance().display(getActivity(), hostInfo.getAvatar(), avatarView, R.drawable.base_avatar_round);
        nameView.setText(hostInfo.getNickname());
        String announcement = roomInfo.getAnnouncement();
        // A null or empty announcement hides the line, so no blank row is left in the header.
        if (!TextUtils.isEmpty(announcement)) {
            introduceView.setVisibility(VISIBLE);
            introduceView.setText(announcement);
        } else {
            introduceView.setVisibility(GONE);
        }
        // The room title is inserted into a formatted string resource rather than shown raw.
        subjectView.setText(getActivity().getString(R.string.live_room_live_subject, roomInfo.getTitle()));
        // A sex value that is neither male nor female hides the icon instead of leaving the
        // previous image.
        if (User.isMale(hostInfo.getSex())) {
            sexIcon.setVisibility(VISIBLE);
            sexIcon.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(hostInfo.getSex())) {
            sexIcon.setVisibility(VISIBLE);
            sexIcon.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            sexIcon.setVisibility(GONE);
        }
        // Shown for every room, regardless of the data.
        authenticationIcon.setVisibility(VISIBLE);
    }

    private void initView() {
        // Inflation must come before bindViews, and bindViews before adjustStatusBarHeight, which
        // uses fakeStatusBar.
        LayoutInflater.from(getContext()).inflate(R.layout.live_room_user_header_view, this, true);
        bindViews(this);
        adjustStatusBarHeight();
    }

    private void bindViews(View root) {
        topBar = root.findViewById(R.id.top_bar);
        avatarView = root.findViewById(R.id.avatar);
        nameView = root.findViewById(R.id.name);
        introduceView = root.findViewById(R.id.introduce);
        subjectView = root.findViewById(R.id.subject);
        sexIcon = root.findViewById(R.id.sex);
        authenticationIcon = root.findViewById(R.id.authentication);
        fakeStatusBar = root.findViewById(R.id.fake_status_bar);
    }

    private Activity getActivity() {
        // A plain cast: a non-Activity context, such as an application or wrapped context, throws
        // ClassCastException here.
        return (Activity) getContext();
    }

    /**
     * Can be called again to show another room; both fields are replaced and the views are
     * refreshed at once.
     */
    public void setData(IMRoomInfoModel roomInfo, OnBackClickListener listener) {
        this.roomInfo = roomInfo;
        this.listener = listener;
        this.refreshContent();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
