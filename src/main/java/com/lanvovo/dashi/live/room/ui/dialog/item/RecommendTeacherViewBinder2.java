/*
 * Fills a list row for a recommended teacher from a User: avatar, nickname, a praise line with the
 * like count highlighted, and an ask button. The ask button's click goes through
 * SafeClick.LoginGuardClickListener and then to the TeacherClickListener given to the constructor,
 * carrying the User bound to that row. All image loading goes through one ImageLoader2 instance
 * fetched once in the constructor.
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
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;

import mmc.image.ImageLoader2;

/**
 * 推荐老师
 */
public class RecommendTeacherViewBinder2 extends ItemViewBinder<User, RecommendTeacherViewBinder2.RecommendViewHolder> {

    private TeacherClickListener listener;
    private ImageLoader2         imageLoader;
    private Activity             activity;

    public RecommendTeacherViewBinder2(Activity activity, TeacherClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The singleton is fetched once and kept, so each bind reuses it instead of calling
        // getInstance again.
        imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected RecommendViewHolder createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View itemView = layoutInflater.inflate(R.layout.live_room_dialog_recommend_teacher_item, parent, false);
        return new RecommendViewHolder(itemView);
    }

    @Override
    protected void bindViewHolder(@NonNull RecommendViewHolder holder, @NonNull final User user) {

        imageLoader.displayImage(getActivity(), user.getAvatar(), holder.avatarView, -1);
        holder.nicknameView.setText(user.getNickname());
        int likeCount = user.getLikeCount();
        // The count fills the string resource's format argument; for a likeCount of 12 the
        // formatted text contains "12".
        String score = getActivity().getResources().getString(R.string.live_room_im_recommend_praise, likeCount);

        // The count is also passed as its own text ("12" in the example above), together with
        // base_color_accent, so that part of the sentence can be styled in the accent colour.
        TextViewUtils.setSpanText(getActivity(), holder.scoreView, score, String.valueOf(likeCount), R.color.base_color_accent);
        // A new listener is set on every bind, so a recycled row always reports the User it shows
        // now, not one it showed before.
        holder.askView.setOnClickListener(new SafeClick.LoginGuardClickListener() {

            @Override
            public void doClick(View view) {
                // With no listener the ask button does nothing, and no error is thrown.
                if(listener != null) {
                    listener.onTeacherClick(user);
                }
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }

    static class RecommendViewHolder extends RViewHolder {

        private ImageView avatarView;
        private TextView  nicknameView;
        private TextView  scoreView;
        private TextView  askView;

        /**
         * The holder takes its context from the inflated view, so no separate context is passed
         * in.
         */
        RecommendViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            avatarView = (ImageView) findViewById(R.id.avatar);
            nicknameView = (TextView) findViewById(R.id.nickname);
            scoreView = (TextView) findViewById(R.id.score);
            askView = (TextView) findViewById(R.id.ask);
        }
    }

    /**
     * Receives the User of the row whose ask button was tapped.
     */
    public interface TeacherClickListener {
        void onTeacherClick(User user);
    }
}
