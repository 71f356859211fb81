/*
 * Binds one post model into a row inflated from whatever layout id the constructor gets, so one
 * binder serves several layouts. onBindViewHolder fills the author's nickname and avatar, the text
 * from contentOf, and the like and comment counts. It then sets click listeners that pass the
 * post, or its author, to the shared DynamicItemActionHandler, which decides where each tap goes.
 * contentOf is the hook a subclass overrides; DynamicRepostViewBinder uses it to add the source
 * post. showFollow and mine are only stored and read back through their getters.
 */
package com.lanvovo.dashi.ucenter.dynamic.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * A post in a user's list, in the layout it is given: the author, the text, the like and comment
 * counts. A tap opens the post, a tap on the author his page ({@link DynamicItemActionHandler}).
 */
public class DynamicPostViewBinder extends ItemViewBinder<TopicAllItemModel, DynamicPostViewBinder.ViewHolder> {

    private final int layoutId;
    private final Activity activity;
    /**
     * One handler is shared by every row this binder binds. Its UCenterService may be null, and
     * its tap methods check for that before navigating.
     */
    private final DynamicItemActionHandler handler;
    /** The two switches the pages pass (as given; the row shows the same parts either way). */
    private final boolean showFollow;
    private final boolean mine;

    public DynamicPostViewBinder(@LayoutRes int layoutId, Activity activity, DynamicItemActionHandler handler,
                                 boolean showFollow, boolean mine) {
        this.layoutId = layoutId;
        this.activity = activity;
        this.handler = handler;
        this.showFollow = showFollow;
        this.mine = mine;
    }

    /** Where the row's author taps go. */
    public static UCenterService getNavigator(DynamicPostViewBinder binder) {
        // The handler's UCenterService is returned as it is, so this can be null when the handler
        // was built without one.
        return binder.handler.getUCenterService();
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout's params are resolved against it.
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicAllItemModel item) {
        User user = item.getUser();
        // A post without a user shows an empty name and a cleared avatar. This keeps a recycled
        // row from showing the previous author's name or picture.
        holder.nameView.setText(user == null ? "" : user.getNickname());
        if (user != null) {
            ImageLoader2.getInstance().load(activity, user.getAvatar(), holder.avatarView, 0);
        } else {
            holder.avatarView.setImageDrawable(null);
        }
        holder.contentView.setText(contentOf(item));
        // String.valueOf turns each count into text, so setText cannot take a number for a string
        // resource id.
        holder.likeView.setText(String.valueOf(item.getLikeCount()));
        holder.commentView.setText(String.valueOf(item.getCommentCount()));
        // The listeners are set again on every bind because rows are recycled. Each one captures
        // this bind's item and user, so a tap acts on the post the row currently shows.
        holder.itemView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                handler.onItemClick(item);
            }
        });
        holder.avatarView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // user can be null here; onAuthorClick then does nothing.
                handler.onAuthorClick(user);
            }
        });
    }

    /** The text the row shows. */
    protected CharSequence contentOf(TopicAllItemModel item) {
        // Subclasses override only this to change the row's text; the rest of the row binds the
        // same way.
        return item.getContent();
    }

    public boolean isShowFollow() {
        return showFollow;
    }

    public boolean isMine() {
        return mine;
    }

    /**
     * Looks up the five views once for each row. Any layout passed to the binder must contain all
     * five ids, since binding calls setText and the image methods on them without null checks.
     */
    public static class ViewHolder extends RViewHolder {
        final ImageView avatarView;
        final TextView nameView;
        final TextView contentView;
        final TextView likeView;
        final TextView commentView;

        ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.dynamic_avatar);
            nameView = itemView.findViewById(R.id.dynamic_name);
            contentView = itemView.findViewById(R.id.dynamic_content);
            likeView = itemView.findViewById(R.id.dynamic_like_count);
            commentView = itemView.findViewById(R.id.dynamic_comment_count);
        }
    }
}
