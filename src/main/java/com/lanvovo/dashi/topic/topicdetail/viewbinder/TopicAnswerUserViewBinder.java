/*
 * Binds one topic answer item so that it shows its author row instead of images or a reply. It
 * shows the answer text, the author's nickname with a level icon, an optional job title and how
 * long ago the answer was created. A user center service is looked up once, at construction, and
 * is then used by the name click to open the author's center. A click on the whole item reports
 * the holder's current position and the model to the listener given to the constructor.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.topic.item.BaseTopicAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.utils.ViewDrawableUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class TopicAnswerUserViewBinder extends BaseTopicAnswerViewBinder {

    private OnItemClickListener itemClickListener;
    private UCenterService ucenterService;

    public interface OnItemClickListener {
        void onItemClick(int position, TopicAllItemModel model);
    }

    public TopicAnswerUserViewBinder(Activity mActivity, OnItemClickListener itemClickListener) {
        super(mActivity);
        this.itemClickListener = itemClickListener;
        // The service is resolved once per binder through the router path, and the name click
        // handler checks it for null before each use.
        ucenterService = (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseTopicAnswerViewBinder.ViewHolder holder, @NonNull TopicAllItemModel model) {
        super.onBindViewHolder(holder, model);

        final User user = model.getUser();
        // These views are hidden on every bind, so this layout never shows them, whatever a
        // recycled holder or the base bind left behind.
        holder.topicImageOne.setVisibility(View.GONE);
        holder.topicImageThree.setVisibility(View.GONE);
        holder.topicReply.setVisibility(View.GONE);
        holder.topicContent.setText(model.getContent());
        holder.userInfoContainer.setVisibility(View.VISIBLE);
        // The user is dereferenced without a check, so model.getUser() must not return null for
        // items bound here.
        holder.userNickname.setText(user.getNickname());
        ViewDrawableUtils.loadSmallIconInto(getActivity(), holder.userNickname, user.getLevelImage());
        String jobTitle = user.getJobTitle();
        // A null or empty title clears the text as well as hiding the view, so a recycled holder
        // never keeps the previous author's title.
        if (TextUtils.isEmpty(jobTitle)) {
            holder.userTitle.setText("");
            holder.userTitle.setVisibility(View.GONE);
        } else {
            holder.userTitle.setText(jobTitle);
            holder.userTitle.setVisibility(View.VISIBLE);
        }
        holder.topicDate.setVisibility(View.VISIBLE);
        holder.topicDate.setText(TimeFormatter.formatTimeAgo(model.getCreateTime()));

        // The click passes the author's id and the LJDS_POINT_LIST source value to the center
        // service, with null as the third argument.
        holder.userName.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                if (ucenterService != null) {
                    ucenterService.goUCenter(user.getId(), OrderSourceEnum.LJDS_POINT_LIST.getSource(), null);
                }
            }
        });

        // The position is read from the holder when the click happens, not captured at bind time,
        // so it reflects any moves made after binding.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(getPosition(holder), model);
                }
            }
        });
    }
}
