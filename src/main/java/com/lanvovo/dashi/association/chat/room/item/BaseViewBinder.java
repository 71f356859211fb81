/*
 * Shared base for chat message row binders: it fills the sender header of every row, made of
 * avatar, avatar frame, nickname, fan level badge and role icon, and leaves the message body to
 * subclasses. The activity, listener and image loader given at construction are shared by all
 * rows. Every visibility is set on each bind because row views are recycled. Subclass layouts must
 * contain the view ids that ViewHolder looks up.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.CommunityEventLogger;
import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.association.chat.room.widget.FansLevelView;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMFmModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMVoiceModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;

import mmc.image.ImageLoader2;

public abstract class BaseViewBinder<T extends IIMBaseModel, VH extends BaseViewBinder.ViewHolder> extends ItemViewBinder<T, VH> {

    protected Activity activity;
    protected ItemListener listener;
    protected ImageLoader2 imageLoader;

    /**
     * The image loader is taken from its singleton, so every binder shares one loader.
     */
    public BaseViewBinder(Activity activity, ItemListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.imageLoader = ImageLoader2.getInstance();
    }

    @Override
    protected void onBindViewHolder(final @NonNull VH holder, final @NonNull T item) {
        // All header data comes from the sender; the code assumes it is non-null.
        final IMSendUserModel sendUser = item.getSendUser();
        // Sizes the frame view to the base_dimen_43 dimension in pixels, so the frame lines up
        // with the avatar.
        int dimensionPixelSize = holder.getDimenPixels(R.dimen.base_dimen_43);
        UuidUtils.setViewSize(holder.avatarWear, dimensionPixelSize);
        // The signed-in user's own non-anonymous message shows the local default round avatar, and
        // every other sender's avatar is loaded from its URL with that drawable as placeholder.
        if (LoginStore.getUid().equals(sendUser.getUid()) && LoginStore.isLogin() && !sendUser.isSecret()) {
            holder.avatar.setImageResource(R.drawable.base_avatar_round);
        } else {
            imageLoader.displayRound(getActivity(), sendUser.getAvatar(), holder.avatar, R.drawable.base_avatar_round);
        }
        //头像框展示
        if (TextUtils.isEmpty(sendUser.getFrameImage())) {
            holder.avatarWear.setVisibility(View.GONE);
        } else {
            holder.avatarWear.setVisibility(View.VISIBLE);
            imageLoader.display(getActivity(), sendUser.getFrameImage(), holder.avatarWear, 0);
        }
        holder.nameText.setText(sendUser.getNickname());

        String role = sendUser.getRole();
        // Shown by default; the role branches below hide it again for roles that have no icon.
        holder.roleIcon.setVisibility(View.VISIBLE);

        //等级信息
        if (holder.symbolLevel != null) {
            String levelTitle = sendUser.getFanTitle();
            String levelTitleColor = sendUser.getFanTitleColor();
            String level = sendUser.getFanTitleLevel();
            // The badge needs both a title and a colour; a level alone is not enough, and
            // anonymous senders never show it.
            if (!TextUtils.isEmpty(levelTitle) && !TextUtils.isEmpty(levelTitleColor) && !sendUser.isSecret()) {
                holder.symbolLevel.setVisibility(View.VISIBLE);
                holder.symbolLevel.setData(level, levelTitle, levelTitleColor);
            } else {
                holder.symbolLevel.setVisibility(View.GONE);
            }
        }
        // In the three role branches below, the badge is hidden only outside a normal group, so
        // inside a group the earlier choice stands.
        if ("host".equals(role)) {
            //主持人
            if (!sendUser.isNormalGroup()) {
                holder.symbolLevel.setVisibility(View.GONE);
            }
            holder.roleIcon.setImageResource(R.drawable.association_ic_user_symbol_host);
        } else if ("operation".equals(role)) {
            //运营人员样式
            if (!sendUser.isNormalGroup()) {
                holder.symbolLevel.setVisibility(View.GONE);
            }
            if (!sendUser.isNormalGroup()) {
                holder.roleIcon.setImageResource(R.drawable.association_ic_user_symbol_operation);
            } else {
                holder.roleIcon.setImageResource(R.drawable.association_ic_user_symbol_official);
            }
        } else if (sendUser.isHasManagerAuthority() || "admin".equals(role)) {
            //管理员
            if (sendUser.isNormalGroup()) {
                holder.roleIcon.setImageResource(R.drawable.association_ic_user_symbol_admin);
            } else {
                holder.symbolLevel.setVisibility(View.GONE);
                holder.roleIcon.setImageResource(R.drawable.association_ic_user_symbol_monitor);
            }
        } else {
            // Any other role, including null, shows no icon.
            holder.roleIcon.setVisibility(View.GONE);
        }
        //匿名模式清空角色标记
        if (sendUser.isSecret()) {
            holder.roleIcon.setVisibility(View.GONE);
        }
        // Every tap is reported to onItemClick. An analytics event is logged only outside a normal
        // group, chosen by isHostRole and isOperation rather than by the role string checked
        // above.
        holder.avatar.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (BaseViewBinder.this.listener != null) {
                    BaseViewBinder.this.listener.onItemClick(item);
                }
                if (!sendUser.isNormalGroup()) {
                    if (sendUser.isHostRole()) {
                        CommunityEventLogger.logCourseTeacherAvatar(sendUser.getUid(), CommunityEventLogger.teacherValue, "chat");
                    } else if (sendUser.isOperation()) {
                        CommunityEventLogger.logCourseOperationAvatar(sendUser.getUid(), CommunityEventLogger.userValue, "chat");
                    } else {
                        CommunityEventLogger.logCourseMemberAvatar(sendUser.getUid(), CommunityEventLogger.userValue, "chat");
                    }
                }
            }
        });
        // Must stay last: it overwrites the frame visibility chosen earlier. Anonymous users never
        // show a frame, and everyone else shows the view only when the frame URL is set.
        holder.avatarWear.setVisibility(sendUser.isSecret() || TextUtils.isEmpty(sendUser.getFrameImage()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Package-private, so subclasses in this package reuse the shared loader.
     */
    ImageLoader2 getImageLoader() {
        return imageLoader;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Lookups run once per inflated row; a layout without one of these ids leaves that field null.
     */
    public static class ViewHolder extends RViewHolder {

        FansLevelView symbolLevel;
        ImageView avatar;
        ImageView avatarWear;
        TextView nameText;
        ImageView roleIcon;

        public ViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            symbolLevel = findViewById(R.id.user_symbol_level);
            avatar = findViewById(R.id.user_avatar);
            avatarWear = findViewById(R.id.user_avatar_wear);
            nameText = findViewById(R.id.user_name);
            roleIcon = findViewById(R.id.user_role);
        }

    }

    /**
     * Callbacks from row views to the screen; in this base class only onItemClick is called, and
     * subclasses fire the others.
     */
    public interface ItemListener {

        void onAvatarClick(String uid);

        void onNicknameClick(String uid);

        void onVoiceClick(IMVoiceModel voice);

        void onFmClick(String roomId, IMFmModel value);

        void onLinkClick(String url);

        void onReplyClick(String mid);

        void onRetryClick(String mid);

        void onMessageClick(String mid);

        void onImageClick(String url, HttpSuccessCallback callback);

        void onItemClick(IIMBaseModel fm);

        boolean isEditable();

        void onTipsDismiss();

        /** A member's name in a tip was tapped. */
        void onUserClick(String uid);

        void onDynamicClicked(String dynamicId);

        /** Likes the master's dynamic; the callback gets the server's answer. */
        void likeDynamic(String dynamicId, HttpSuccessCallback<HttpModel> callback);

        void shareDynamic(String dynamicId);

    }

}
