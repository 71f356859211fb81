/*
 * Binds a User to a profile header row with name and level icon, avatar, background and optional
 * frame, follow and fan counts, and either an edit link or a follow button. The constructor stores
 * the host activity and a callback and fetches the login and mine services from ServiceRouter.
 * onCreateViewHolder inflates the layout, the ViewHolder caches its child views, and
 * onBindViewHolder fills them for each User. Tapping a count opens the like page through
 * startLikePage, tapping edit routes through the login service, and tapping the follow button
 * hands the user to the OnEditListener.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;

import mmc.image.ImageLoader2;

/**
 * 个人信息项
 */
public class UserInfoItem extends ItemViewBinder<User, UserInfoItem.ViewHolder> {
    /**
     * Public keys for the boolean extras that startLikePage puts in its bundle.
     */
    public static final String ONLY_TEACHER_KEY = "key_only_teacher";
    public static final String LIKE_KEY = "key_like";
    private OnEditListener listener;
    private FragmentActivity activity;

    private LoginService loginService;
    private MineService mineService;

    public interface OnEditListener {
        void onEdit(User user);
    }

    /**
     * Both services are fetched once here and kept for every bind; onEditClick checks the login
     * service for null before using it.
     */
    public UserInfoItem(FragmentActivity activity, OnEditListener listener) {
        this.activity = activity;
        this.listener = listener;
        loginService = ServiceRouter.getLoginService();
        mineService = ServiceRouter.getMineService();
    }

    /**
     * The like flag selects which list is opened: the follow count passes true and the fans count
     * passes false, and both calls in this class pass false for onlyShowTeacher.
     */
    public static void startLikePage(boolean like, String name, String id, boolean onlyShowTeacher) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(LIKE_KEY, like);
        bundle.putString("extra_name", name);
        bundle.putString("extra_id", id);
        bundle.putBoolean(ONLY_TEACHER_KEY, onlyShowTeacher);
        NavigationHelper.navigateWithBundle("/mine/like", bundle);
    }

    /**
     * When the login service is null, nothing happens: neither the click event is tracked nor the
     * edit page is opened.
     */
    private void onEditClick(ViewHolder holder, View v) {
        if (loginService != null) {
            PageEventTracker.trackEditClick(holder.getContext());
            loginService.routerUserInformationEdit();
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.ucenter_user_info_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final User item) {
        // The row's own context is used to resolve the color and strings below.
        Context context = holder.itemView.getContext();
        //用户信息
        holder.nameText.setText(item.getNickname());

        // 展示等级图标
        ViewDrawableUtils.loadSmallIconInto(getActivity(), holder.nameText, ConfigHolder.getInstance().isHideLevel() ? "" : item.getLevelImage());

        // The same avatar URL is loaded twice, cropped to a circle for the avatar and uncropped
        // for the background image.
        ImageLoader2.getInstance().loadCircleImage(getActivity(), item.getAvatar(), holder.avatarImage, -1);
        ImageLoader2.getInstance().loadImage(getActivity(), item.getAvatar(), holder.avatarBgImage, -1);

        // 头像框
        holder.avatarFrameImage.setVisibility(TextUtils.isEmpty(item.getFrameImage()) ?
                View.GONE : View.VISIBLE);
        // The frame is loaded even when its URL is empty; in that case the visibility set just
        // above has already hidden the view.
        ImageLoader2.getInstance().loadImage(getActivity(), item.getFrameImage(), holder.avatarFrameImage, -1);

        // The accent color highlights only the numeric part of each count.
        int fontColor = context.getResources().getColor(R.color.base_color_accent);
        SpanTextBuilder followSpan = new SpanTextBuilder();
        // The count is drawn in the accent color at 1.3 times the text size, then two spaces and
        // the label follow; a care count of 12 becomes "12" highlighted, then "  " and the follow
        // label.
        followSpan.appendSpan(String.valueOf(item.getCareCount()), new ForegroundColorSpan(fontColor) ,new RelativeSizeSpan(1.3f));
        followSpan.append("  ");
        followSpan.append(context.getString(R.string.ucenter_user_follow_text));
        holder.followText.setText(followSpan);
        holder.followText.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the like page with like set to true for this user's name and id.
                startLikePage(true, item.getNickname(), item.getId(), false);
            }
        });


        // Built the same way as the follow text, but with the fan count and the fans label.
        SpanTextBuilder fansSpan = new SpanTextBuilder();
        fansSpan.appendSpan(String.valueOf(item.getFansCount()),  new ForegroundColorSpan(fontColor) ,new RelativeSizeSpan(1.3f));
        fansSpan.append("  ");
        fansSpan.append(context.getString(R.string.ucenter_user_fans_text));
        holder.fansText.setText(fansSpan);
        holder.fansText.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View v) {
                startLikePage(false, item.getNickname(), item.getId(), false);
            }
        });
        //个人关注按钮
        if(item.isMine()){
            // On the user's own profile the follow button is hidden and the edit link is shown.
            holder.followButton.setVisibility(View.GONE);
            holder.editText.setVisibility(View.VISIBLE);
        }else{
            // On another user's profile the edit link is hidden, and the follow button shows only
            // while that user is not yet followed.
            holder.editText.setVisibility(View.GONE);
            if(item.isFollow()){
                holder.followButton.setVisibility(View.GONE);
            }else{
                holder.followButton.setVisibility(View.VISIBLE);
            }
        }
        //编辑按钮
        holder.editText.setText(R.string.ucenter_user_edit_text);
        // The holder is captured so onEditClick can take its context for event tracking.
        holder.editText.setOnClickListener(v -> onEditClick(holder, v));


        holder.followButton.setOnClickListener(new SafeClick.ThrottledClickListener() {
            @Override
            public void doClick(View view) {
                // The button passes the bound user to the listener's onEdit; without a listener
                // the tap does nothing.
                if (listener != null) {
                    listener.onEdit(item);
                }
            }
        });

    }

    /**
     * Returns the activity given to the constructor; the image loads use it as their context.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Looks up each child view once, when the row is created, so later binds can reuse the cached
     * references.
     */
    static class ViewHolder extends RViewHolder {
        private ImageView avatarImage;
        private ImageView avatarFrameImage;
        private ImageView avatarBgImage;
        private TextView nameText;
        private TextView followText;
        private TextView fansText;
        private TextView editText;
        private TextView followButton;

        ViewHolder(View root) {
            super(root);
            bindViews(root);
        }

        private void bindViews(View root) {
            avatarImage = findViewById(R.id.uc_user_avatar);
            avatarFrameImage = findViewById(R.id.iv_avatar_frame);
            avatarBgImage = findViewById(R.id.uc_user_avatar_bg);
            nameText = findViewById(R.id.uc_user_name);
            followText = findViewById(R.id.uc_user_follow);
            fansText = findViewById(R.id.uc_user_fans);
            editText = findViewById(R.id.uc_user_edit);
            followButton = findViewById(R.id.follow);

        }
    }
}
