/*
 * Binds a header chat item: it loads the head image into the avatar view and fills the single text
 * view with the title, adding the content on a new line when there is content.
 */
package com.lanvovo.dashi.answer.fastask.binder;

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
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

import mmc.image.ImageLoader2;

public class HeadTextBinder extends ItemViewBinder<HeadTextModel, HeadTextBinder.ViewHolder> {

    private FragmentActivity mActivity;


    /**
     * The activity is kept only as the context for image loading.
     */
    public HeadTextBinder(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.answer_fast_ask_chat_text_msg_receiver_item2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HeadTextModel item) {

        ImageLoader2.getInstance()
                .loadImage(mActivity, item.getHead(),
                        holder.avatarView, -1);

        // TextUtils.isEmpty treats null and "" alike. For example, title "A" with content null or
        // "" shows "A", while content "B" shows "A\nB" on two lines.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.contentView.setText(item.getTitle());
        } else {
            holder.contentView.setText(item.getTitle() + "\n" + item.getContent());
        }

    }

    static class ViewHolder extends RViewHolder {

        TextView contentView;
        ImageView avatarView;

        public ViewHolder(View view) {
            super(view);
            contentView = findView(R.id.content);
            avatarView = findView(R.id.avatar);

        }
    }
}
