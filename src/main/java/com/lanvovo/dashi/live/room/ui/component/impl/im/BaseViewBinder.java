/*
 * Binds the shared sender header (avatar, avatar frame, nickname, role badge, level icon, fan
 * title, new-user badge) for the live-room chat list, and subclasses add their own message body on
 * top. Each subclass calls onBindItem first, then sets its own views. Visibility is decided in
 * several passes, and later steps override earlier ones. The live-room singleton's video mode and
 * secret senders both end by hiding the avatar frame. Avatar and name clicks go to one
 * UserActionListener that is shared with subclasses.
 */
package com.lanvovo.dashi.live.room.ui.component.impl.im;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import mmc.image.ImageLoader2;

public abstract class BaseViewBinder<T extends IIMBaseModel, VH extends BaseViewBinder.ViewHolder> extends ItemViewBinder<T, VH> {

    protected Activity activity;

    protected UserActionListener listener;

    public static final int ICON_SIZE = 60;
    public static final int ICON_SIZE_SMALL = 30;

    /**
     * Singleton image loader taken in the constructor and used for the avatar, frame and level
     * icon; a placeholder of 0 passes no fallback drawable.
     */
    protected ImageLoader2 imageDialog;

    public BaseViewBinder(Activity activity, UserActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        imageDialog = ImageLoader2.getInstance();
    }

    @Override
    protected void onBindItem(@NonNull VH holder, @NonNull T item) {

        IMSendUserModel sendUserModel = item.getSendUser();
        // The frame view is sized from a dimension resource on every bind, so recycled holders
        // always get the same size.
        int size = holder.getDimenPixels(R.dimen.base_dimen_34);

        UuidUtils.setViewSize(holder.avatarWear, size);

        // A visitor whose uid matches the sender gets a fixed local avatar, and no image is
        // loaded.
        if (AppConfig.LoginStore.getUid().equals(sendUserModel.getUid()) && AppConfig.LoginStore.isVisitorMode()) {
            holder.avatar.setImageResource(R.drawable.base_avatar_round_me);
        } else {
            // The current user's own avatar is preferred over the one carried by the message
            String avatar = (AppConfig.LoginStore.getUid().equals(sendUserModel.getUid()) && !sendUserModel.isSecret()) ? !TextUtils.isEmpty(AppConfig.LoginStore.getAvatar()) ? AppConfig.LoginStore.getAvatar() : sendUserModel.getAvatar() : sendUserModel.getAvatar();
            // base_avatar_round is the placeholder shown while the image loads.
            imageDialog.loadImage(getActivity(), avatar, holder.avatar, R.drawable.base_avatar_round);
        }

        // An empty frame URL hides the frame; it may be hidden again below for video mode or
        // secret senders.
        if (TextUtils.isEmpty(sendUserModel.getFrameImage())) {
            holder.avatarWear.setVisibility(View.GONE);
        } else {
            holder.avatarWear.setVisibility(View.VISIBLE);
            imageDialog.loadImage(getActivity(), sendUserModel.getFrameImage(), holder.avatarWear, 0);
        }

        // In video mode the name runs inline with the message, so " : " is added; for example
        // "Ann" becomes "Ann : ".
        holder.name.setText(isVideoMode() ? sendUserModel.getNickname() + " : " : sendUserModel.getNickname());

        final String role = sendUserModel.getRole();

        holder.role.setVisibility(View.VISIBLE);

        // Secret senders hide the role badge; setImageResource below does not change visibility,
        // so it stays hidden for them.
        holder.role.setVisibility(sendUserModel.isSecret() ? View.GONE : View.VISIBLE);

        // Comes from the item's isHost(), not from the sender's role; it picks between the paired
        // host and speaker drawables below.
        boolean isCurrentUser = item.isHost();

        // Skipped when the holder's layout has no level icon view; hosts never show a level icon.
        if (holder.levelIcon != null) {
            if ("host".equals(role)) {
                holder.levelIcon.setVisibility(View.GONE);
            } else {
                String iconUrl = sendUserModel.getLevelImage();
                // Hidden if the URL is empty, the sender is secret or the announce config flag is
                // on.
                if (TextUtils.isEmpty(iconUrl) || sendUserModel.isSecret() || AppConfig.ConfigHolder.getInstance().isDashiAnnounce()) {
                    holder.levelIcon.setVisibility(View.GONE);
                } else {
                    holder.levelIcon.setVisibility(View.VISIBLE);
                    imageDialog.loadImage(getActivity(), iconUrl, holder.levelIcon, 0);
                }
            }
        }
        if (holder.fanTitle != null) {
            if ("host".equals(role)) {
                holder.fanTitle.setVisibility(View.GONE);
            } else {
                String level = sendUserModel.getFanTitleLevel();
                // A level of "0" counts as no fan title; for level "3" and title "Fans" the text
                // becomes "3 Fans" on a rounded background in the sender's fan colour.
                if (TextUtils.isEmpty(level) || "0".equals(level) || sendUserModel.isSecret()) {
                    holder.fanTitle.setVisibility(View.GONE);
                } else {
                    holder.fanTitle.setVisibility(View.VISIBLE);
                    final String color = sendUserModel.getFanTitleColor();
                    ShapeDrawable shapeDrawable = ViewDrawableUtils.createRoundRectDrawable(color, 23);
                    holder.fanTitle.setText(level + " " + sendUserModel.getFanTitle());
                    holder.fanTitle.setBackground(shapeDrawable);
                }
            }
        }
        if (holder.newUserSymbol != null) {
            // With no listener, the badge's visibility is left as it was; otherwise it shows only
            // when consuming is enabled, the sender is not on a first consume and is not secret.
            if (listener != null) {
                if (listener.isConsumeEnabled()
                        && !sendUserModel.isUserIsFirstConsume() && !sendUserModel.isSecret())
                    holder.newUserSymbol.setVisibility(View.VISIBLE);
                else
                    holder.newUserSymbol.setVisibility(View.GONE);
            }
        }
        {

            // For role "host" and isHost true the drawable is host2; for "speaker" and isHost true
            // it is seat_up, otherwise seat_up2. Manager authority or "admin" gets the admin icon,
            // and any other role hides the badge.
            if ("host".equals(role)) {
                if (isCurrentUser) {
                    holder.role.setImageResource(R.drawable.live_user_symbol_host2);
                } else {
                    holder.role.setImageResource(R.drawable.live_user_symbol_host);
                }
            } else if ("speaker".equals(role)) {
                if (isCurrentUser) {
                    holder.role.setImageResource(R.drawable.live_user_symbol_seat_up);
                } else {
                    holder.role.setImageResource(R.drawable.live_user_symbol_seat_up2);
                }
            } else if (sendUserModel.isHasManagerAuthority() || "admin".equals(role)) {
                holder.role.setImageResource(R.drawable.live_user_symbol_admin);
            } else {
                holder.role.setVisibility(View.GONE);
            }
        }

        // Avatar and name clicks both pass the whole item, not only the sender, to onUserClick.
        holder.avatar.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != listener) {
                    listener.onUserClick(item);
                }
            }
        });

        holder.name.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (null != listener) {
                    listener.onUserClick(item);
                }
            }
        });

        // Runs after the frame logic above, so in video mode the avatar and frame end hidden
        // whatever was loaded.
        if (isVideoMode()) {
            holder.name.setTextColor(holder.getColor(R.color.base_alpha80_white_color));
            holder.avatar.setVisibility(View.GONE);
            holder.avatarWear.setVisibility(View.GONE);
        }

        if (sendUserModel.isSecret()) {
            holder.avatarWear.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the room singleton at each call, so the result follows the room's mode at bind time.
     */
    public boolean isVideoMode() {
        return LiveRoomManager.getInstance().isVideoLive();
    }

    public Activity getActivity() {
        return activity;
    }

    public interface UserActionListener {
        /**
         * 用户点击
         *
         * @param model 数据实体
         */
        void onUserClick(IIMBaseModel model);

        /**
         * 是否允许消耗
         *
         * @return
         */
        boolean isConsumeEnabled();
    }

    /**
     * Finds all header views once, when the holder is created. levelIcon, fanTitle and
     * newUserSymbol are null-checked in onBindItem, so a layout may leave them out.
     */
    public static class ViewHolder extends RViewHolder {

        ImageView levelIcon, newUserSymbol, role, avatar, avatarWear;
        TextView fanTitle, name;

        ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);

            levelIcon = (ImageView) findViewById(R.id.user_symbol_level);
            fanTitle = (TextView) findViewById(R.id.user_symbol_group_level);
            newUserSymbol = (ImageView) findViewById(R.id.new_user_symbol);
            avatar = (ImageView) findViewById(R.id.user_avatar);
            avatarWear = (ImageView) findViewById(R.id.user_avatar_wear);
            name = (TextView) findViewById(R.id.user_name);
            role = (ImageView) findViewById(R.id.user_role);
        }
    }

}
