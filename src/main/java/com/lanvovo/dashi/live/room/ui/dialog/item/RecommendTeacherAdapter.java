/*
 * Binds each recommended teacher (a User) to a list row showing avatar, nickname and like count,
 * and reports taps on the row's ask button. The constructor stores the hosting Activity, the click
 * listener and the image loader. onCreateViewHolder inflates the row layout,
 * RecommendTeacherHolder looks up its views once, and onBindViewHolder fills them for each user,
 * using the stored Activity for image loading and string resources.
 */
package com.lanvovo.dashi.live.room.ui.dialog.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.click.LoginClickListener;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

/**
 * 推荐老师列表项
 */
public class RecommendTeacherAdapter extends RItemViewBinder<User, RecommendTeacherAdapter.RecommendTeacherHolder> {


    private Activity activity;
    private OnTeacherClickListener listener;
    private mmc.image.ImageLoader imageLoader;

    public RecommendTeacherAdapter(Activity activity, OnTeacherClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The shared image loader instance is fetched once here and reused for every bound row.
        this.imageLoader = mmc.image.ImageLoader.getInstance();
    }

    @NonNull
    @Override
    protected RecommendTeacherHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.live_room_dialog_recommend_teacher_item, parent, false);
        return new RecommendTeacherHolder(view);
    }

    /**
     * Every bind sets a new click listener on askView, so a recycled holder drops the previous
     * row's listener and reports only the user captured by this call. For a like count of 12, the
     * praise string resource is formatted with 12, and "12" is passed separately with the accent
     * color resource.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecommendTeacherHolder holder, @NonNull final User user) {
        /* 头像 */
        imageLoader.loadImageToView(
                getActivity(),
                user.getAvatar(),
                holder.avatarView,
                -1);
        /* 昵称 */
        holder.nicknameView.setText(user.getNickname());

        /* 点赞数 */
        int praise = user.getLikeCount();
        String text = getActivity().getResources().getString(R.string.live_room_im_recommend_praise, praise);
        TextViewUtils.setSpanText(getActivity(),
                holder.scoreView,
                text,
                String.valueOf(praise),
                R.color.base_color_accent);

        /* 点击提问老师 */
        holder.askView.setOnClickListener(new LoginClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // With no listener supplied, a tap on ask does nothing.
                if (listener != null) {
                    listener.onTeacherClick(user);
                }
            }
        });

    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * The four casts must match the view types in the row layout, or construction fails with a
     * ClassCastException.
     */
    static class RecommendTeacherHolder extends RViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private TextView scoreView;
        private TextView askView;

        RecommendTeacherHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatarView = (ImageView) getView(R.id.avatar);
            nicknameView = (TextView) getView(R.id.nickname);
            scoreView = (TextView) getView(R.id.score);
            askView = (TextView) getView(R.id.ask);
        }
    }

    /**
     * Receives the exact User bound to the row whose ask view was tapped.
     */
    public interface OnTeacherClickListener {
        void onTeacherClick(User user);
    }
}
