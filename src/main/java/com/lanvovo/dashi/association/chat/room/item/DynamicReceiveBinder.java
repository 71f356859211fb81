/*
 * Turns a dynamic-post message into a chat row with a title, the first cover image, a like button
 * and a share button. onCreateViewHolder inflates the receive layout, and DynamicViewHolder caches
 * its four views. onBindViewHolder fills those views from the model. It also wires clicks that
 * pass the post id to the inherited listener. Each click listener is a LoginGuardClickListener,
 * and doClick runs from it. Liking sets the model's like flag to 1 only after the server reports
 * success, so later binds of that model show it as liked.
 */
package com.lanvovo.dashi.association.chat.room.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.livestream.model.IMDynamicMsgModel;
import com.talvavan.lingjidashi.base.lib.SafeClick.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

public class DynamicReceiveBinder extends BaseViewBinder<IMDynamicMsgModel, DynamicReceiveBinder.DynamicViewHolder> {
    public DynamicReceiveBinder(Activity activity, ItemListener listener) {
        super(activity, listener);
    }

    @NonNull
    @Override
    protected DynamicViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.association_room_im_item_dynamic_receive, parent, false);
        return new DynamicViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull DynamicViewHolder holder, @NonNull final IMDynamicMsgModel model) {
        // The parent bind runs first so that the shared parts of the row are filled before the
        // post-specific views.
        super.onBindViewHolder(holder, model);
        model.getSendUser();
        // An empty title hides the text view entirely rather than leaving an empty line in the
        // bubble.
        if (TextUtils.isEmpty(model.getTitle())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(model.getTitle());
        }
        // Only the first cover is shown. A null or empty list hides the cover.
        if (model.getCover() != null && model.getCover().size() > 0) {
            holder.coverView.setVisibility(View.VISIBLE);
            String coverUrl = model.getCover().get(0).getThumbUrl();
            getImageLoader().display(getActivity(), coverUrl, holder.coverView, -1);
        } else {
            holder.coverView.setVisibility(View.GONE);
        }
        // The tag records which model this recycled holder currently shows. The like callback
        // checks it before touching the view.
        holder.likeView.setTag(model);
        // Only the value 1 counts as liked. Any other value, such as 0, shows the unliked icon.
        if (model.getLike() == 1) {
            holder.likeView.setImageResource(R.drawable.association_ic_like);
        } else {
            holder.likeView.setImageResource(R.drawable.association_ic_unlike);
        }

        // The whole row opens the post. The like and share views have their own listeners.
        holder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.onDynamicClicked(model.getDynamicId());
                }
            }
        });

        holder.likeView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // An already liked post sends no request, and there is no unlike path. With like
                // == 0, a tap calls likeDynamic, and the icon changes only in the success
                // callback.
                if (listener != null && model.getLike() != 1) {
                    listener.likeDynamic(model.getDynamicId(), (HttpSuccessCallback<HttpModel>) model1 -> {
                        if (model1.success()) {
                            model.setLike(1);
                            // The response can arrive after the holder has been rebound to another
                            // message. The model still gets its like flag, but the icon is only
                            // changed if this holder still shows that same model.
                            if (holder.likeView.getTag() == model) {
                                holder.likeView.setImageResource(R.drawable.association_ic_like);
                            }
                        }
                    });
                }
            }
        });

        holder.shareView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.shareDynamic(model.getDynamicId());
                }
            }
        });
    }

    /**
     * Looks up its views once when the holder is created, so the ids must exist in both the
     * receive and send layouts.
     */
    static class DynamicViewHolder extends BaseViewBinder.ViewHolder {

        private TextView contentView;
        private ImageView coverView;
        private ImageView likeView;
        private ImageView shareView;

        DynamicViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.dynamic_content);
            coverView = itemView.findViewById(R.id.dynamic_cover);
            likeView = itemView.findViewById(R.id.dynamic_like);
            shareView = itemView.findViewById(R.id.dynamic_share);
        }
    }
}
