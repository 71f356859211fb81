/*
 * Binds one recommended-teacher row on the publish success screen. The avatar, nickname and job
 * title come from the model's User. An invite button changes its look depending on whether the
 * model is already marked as invited. Taps on that button go through a per-holder Rx click stream
 * tied to the lifecycle owner, which reports analytics and passes the adapter position and model
 * to the OnInviteClickListener. This binder never sets the invited flag itself, so the button only
 * changes its look on a later bind.
 */
package com.lanvovo.dashi.topic.publish.viewbinder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicAnalytics;
import com.lanvovo.dashi.topic.publish.model.RecommTeaModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import mmc.image.ImageLoader2;

/**
 * 推荐算命先生适配器
 */
public class SuccRecommTeaViewBinder extends ItemViewBinder<RecommTeaModel, SuccRecommTeaViewBinder.ViewHolder> {

    private LifecycleOwner lifecycleOwner;
    /**
     * May be null, in which case the click filter drops every tap.
     */
    private OnInviteClickListener inviteListener;

    public SuccRecommTeaViewBinder(LifecycleOwner lifecycleOwner, OnInviteClickListener listener) {
        this.lifecycleOwner = lifecycleOwner;
        this.inviteListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(),
                inflater.inflate(R.layout.topic_pubish_success_teacher_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final RecommTeaModel model) {
        // The model must carry a teacher, because every getter below reads from it. The avatar
        // call casts the item view's context to Activity, so rows must be inflated under an
        // activity context.
        User item = model.getTeacher();
        // 头像
        ImageLoader2.getInstance()
                .display((Activity) holder.itemView.getContext(), item.getAvatar(), holder.avatarView, R.drawable.base_avatar_round);
        // 昵称
        holder.nameView.setText(item.getNickname());
        // 职位标签
        holder.descView.setText(item.getJobTitle());

        // Both branches set the color, background and text, so a recycled holder never keeps the
        // other state's styling.
        if (!model.isInvitation()) {
            // 未点击邀请回答
            holder.invitationAnswerView.setTextColor(holder.getColor(R.color.base_common_text_color2));
            holder.invitationAnswerView.setBackgroundResource(R.drawable.base_btn_border_normal);
            holder.invitationAnswerView.setText(R.string.topic_publish_success_label_invitation_answer);
        } else {
            // 已邀请回答
            holder.invitationAnswerView.setTextColor(holder.getColor(R.color.base_txt_color_hint2));
            holder.invitationAnswerView.setBackgroundResource(R.drawable.base_btn_border_pressed);
            holder.invitationAnswerView.setText(R.string.topic_publish_success_label_invitation_answered);
        }

        // A new click stream is subscribed on every bind and is tied to the owner's lifecycle.
        // The stream from this holder's previous bind is disposed first, so a recycled row keeps
        // only the subscription for the model it currently shows.
        if (holder.inviteDisposable != null) {
            holder.inviteDisposable.dispose();
        }
        holder.inviteDisposable = RxClickUtils.clicks(holder.invitationAnswerView)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        // This is evaluated at tap time against the model captured at bind. Once
                        // that model is marked invited, later taps are ignored even before the row
                        // is rebound.
                        return inviteListener != null && !model.isInvitation();
                    }
                })
                .compose(LifecycleTransformers.<Object>bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        TopicAnalytics.reportReleaseSuccessInvite(holder.getContext());
                        // getAdapterPosition is read when the tap happens, so it reflects moves
                        // since the bind. It is RecyclerView.NO_POSITION (-1) while the row is
                        // being removed.
                        inviteListener.onInviteClick(holder.getAdapterPosition(), model);
                    }
                });
    }

    /**
     * View references are looked up once at construction. inviteDisposable is the only field
     * reassigned, and it carries over from one bind of this holder to the next.
     */
    protected static class ViewHolder extends RViewHolder {

        /**
         * 头像
         */
        private final ImageView avatarView;
        /**
         * 姓名
         */
        private final TextView nameView;
        /**
         * 简介
         */
        private final TextView descView;
        /**
         * 邀请回答按钮
         */
        private final TextView invitationAnswerView;
        /**
         * 邀请回答按钮点击订阅
         */
        private Disposable inviteDisposable;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.avatarView = (ImageView) findView(R.id.teacher_avatar_iv);
            this.nameView = (TextView) findView(R.id.teacher_name_tv);
            this.descView = (TextView) findView(R.id.teacher_desc_tv);
            this.invitationAnswerView = (TextView) findView(R.id.invitation_answer_tv);
        }
    }


    /**
     * 邀请点击事件监听
     */
    public interface OnInviteClickListener {

        /**
         * 邀请点击
         *
         * @param position    item 位置
         * @param recommModel item
         */
        void onInviteClick(int position, RecommTeaModel recommModel);
    }

}
