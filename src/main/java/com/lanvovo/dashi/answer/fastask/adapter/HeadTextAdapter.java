/*
 * Binds a HeadTextModel to a received-message row: the head image URL is loaded into the avatar,
 * and the message text shows either the title alone or the title and content on separate lines.
 * The activity given to the constructor serves as the context for image loading.
 */
package com.lanvovo.dashi.answer.fastask.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fastask.model.HeadTextModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader;

public class HeadTextAdapter extends RItemViewBinder<HeadTextModel, HeadTextAdapter.HeadTextHolder> {

    private FragmentActivity activity;

    public HeadTextAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected HeadTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HeadTextHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_msg_receiver_item2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HeadTextHolder holder, @NonNull HeadTextModel model) {
        ImageLoader.getInstance().loadImage(activity, model.getHead(), holder.avatarView, -1);
        // Null or empty content shows only the title, with no trailing blank line. Otherwise,
        // title "Hi" with content "Ask me" shows as two lines, "Hi" and then "Ask me".
        if (TextUtils.isEmpty(model.getContent())) {
            holder.contentView.setText(model.getTitle());
        }else {
            holder.contentView.setText(model.getTitle() + "\n" + model.getContent());
        }
    }

    /**
     * Finds the message text and avatar views once, when the row view is created.
     */
    static class HeadTextHolder extends RViewHolder {
        TextView contentView;
        ImageView avatarView;

        public HeadTextHolder(View itemView) {
            super(itemView);
            contentView = (TextView) findView(R.id.content);
            avatarView = (ImageView) findView(R.id.avatar);
        }
    }
}
