/*
 * Renders a CommentTitleModel as a plain text row in a multitype list. onCreateViewHolder inflates
 * comment_normal_title_item and caches its title TextView, and each bind only sets the title text.
 */
package com.lanvovo.dashi.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.model.CommentTitleModel;

import me.drakeet.multitype.ItemViewBinder;

public class NormalTitleBinder extends ItemViewBinder<CommentTitleModel, NormalTitleBinder.NormalTitleViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull NormalTitleViewHolder holder, @NonNull CommentTitleModel title) {
        holder.titleView.setText(title.getTitle());
    }

    @NonNull
    @Override
    protected NormalTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the layout must contain
        // R.id.comment_title, or binding fails on a null view.
        View root = layoutInflater.inflate(R.layout.comment_normal_title_item, parent, false);
        return new NormalTitleViewHolder(root);
    }


    /**
     * Looks up the title view once per inflated row, not on every bind.
     */
    static class NormalTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        NormalTitleViewHolder(View root) {
            super(root);
            initViews(root);
        }

        private void initViews(View root) {
            titleView = root.findViewById(R.id.comment_title);
        }
    }
}
