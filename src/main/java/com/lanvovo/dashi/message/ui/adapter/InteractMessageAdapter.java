package com.lanvovo.dashi.message.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.message.ChatItemListener;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.message.InteractType;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

/**
 * Des：互动消息  适配器
 **/
public class InteractMessageAdapter extends ItemViewBinder<InteractEntryModel, InteractMessageAdapter.InteractViewHolder> {
    /**
     * One shared loader instance, fetched once when the adapter is built and reused for every row.
     */
    private final ImageLoader2 imageLoader;
    private FragmentActivity activity;
    private ChatItemListener<InteractEntryModel> listener;

    public InteractMessageAdapter(FragmentActivity activity, ChatItemListener<InteractEntryModel> listener) {
        this.activity = activity;
        this.listener = listener;
        imageLoader = ImageLoader2.getInstance();
    }

    @NonNull
    @Override
    protected InteractMessageAdapter.InteractViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        View view = inflater.inflate(R.layout.message_interact_topic_item, group, false);
        return new InteractMessageAdapter.InteractViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull InteractViewHolder holder, @NonNull InteractEntryModel model) {
        // When the user is null, the avatar and nickname views are left as they were.
        User user = model.getUser();

        if (user != null) {
            imageLoader.loadImage(activity, user.getAvatar(), holder.avatar, -1);
            holder.nickname.setText(user.getNickname());
        }
        // The dot shows only while the entry is unread.
        holder.unreadDot.setVisibility(model.isRead() ? View.GONE : View.VISIBLE);
        holder.dateText.setText(model.getCreatedTime());
        holder.titleText.setText("");
        holder.contentText.setVisibility(View.VISIBLE);

        // The constant is on the left of equals, so a null interact type falls to the last else
        // branch without a null pointer error.
        if (InteractType.COMMENT.getType().equals(model.getInteractType())) {
            holder.contentText.setText(model.getContent());
            holder.typeText.setVisibility(View.VISIBLE);
            // Any comment sub-type other than the two listed hides the type label.
            if ("article_comment".equals(model.getFuncType())) {
                holder.typeText.setText(R.string.message_interact_type_comment);
                holder.titleText.setText(model.getTitle());
            } else if ("article_secondary_comment".equals(model.getFuncType())) {
                holder.typeText.setText(R.string.message_interact_type_reply);
                User quoteUser = model.getQuoteUser();
                if (quoteUser != null) {
                    // This builds a title such as "@nick：title". It is set only when a quoted user
                    // exists.
                    holder.titleText.setText("@" + quoteUser.getNickname() + "：" + model.getTitle());
                }
            } else {
                holder.typeText.setVisibility(View.GONE);
            }
        } else {
            // The label is hidden for every non-comment type, and only REPLY_TOPIC turns it back
            // on below.
            holder.typeText.setVisibility(View.GONE);
            if (InteractType.LIKE.getType().equals(model.getInteractType())) {
                if ("like_viewpoint_comment".equals(model.getFuncType())
                        || "like_viewpoint_secondary_comment".equals(model.getFuncType())) {
                    holder.contentText.setText(R.string.message_interact_like_comment);
                } else if ("like_viewpoint".equals(model.getFuncType())) {
                    holder.contentText.setText(R.string.message_interact_like_view);
                } else {
                    // Other like types show the title and hide the content line. The content text
                    // is still set, though it is not visible.
                    holder.titleText.setText(model.getTitle());
                    holder.contentText.setVisibility(View.GONE);
                    holder.contentText.setText(R.string.message_interact_like_dynamic);
                }
            } else if (InteractType.REPLY_TOPIC.getType().equals(model.getInteractType())) {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(R.string.message_interact_type_reply);
                holder.contentText.setText(model.getContent());
            } else if (InteractType.INVITE.getType().equals(model.getInteractType())) {
                holder.contentText.setText(R.string.message_interact_invite_view);
            } else {
                // Unknown interact types get empty content.
                holder.contentText.setText("");
            }
        }
        // The listener is replaced on every bind, so a click always reports the model bound last.
        holder.itemView.setOnClickListener(new SafeClick.LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read when the click happens, not at bind time, so it follows
                // later moves of the row.
                listener.onItemClick(holder.getAdapterPosition(), model);
            }
        });
    }

    /**
     * Field initializers run after the super constructor, so each view is looked up once per
     * holder.
     */
    static class InteractViewHolder extends RViewHolder {
        private RCImageView avatar = (RCImageView) findView(R.id.user_avatar);
        private TextView nickname = (TextView) findView(R.id.user_nickname);
        private View unreadDot = findView(R.id.unread_dot);

        private TextView dateText = (TextView) findView(R.id.type_date);
        private TextView typeText = (TextView) findView(R.id.type_type);
        private TextView contentText = (TextView) findView(R.id.type_content);
        private TextView titleText = (TextView) findView(R.id.type_title);

        InteractViewHolder(View itemView) {
            super(itemView);
        }
    }
}
