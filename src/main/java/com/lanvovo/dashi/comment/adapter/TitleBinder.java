/*
 * Renders a CommentTitleModel as a bold title row. The holder caches the TextView from
 * comment_title_item, and each bind turns on fake bold in its paint before setting the text.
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

public class TitleBinder extends ItemViewBinder<CommentTitleModel, TitleBinder.TitleViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull CommentTitleModel title) {
        // Fake bold thickens the stroke whatever the font's weight; setting it on each bind keeps
        // recycled rows consistent, since the flag simply stays true.
        holder.titleView.getPaint().setFakeBoldText(true);
        holder.titleView.setText(title.getTitle());
    }

    @NonNull
    @Override
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View root = layoutInflater.inflate(R.layout.comment_title_item, parent, false);
        return new TitleViewHolder(root);
    }


    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        TitleViewHolder(View root) {
            super(root);
            initViews(root);
        }

        private void initViews(View root) {
            titleView = root.findViewById(R.id.comment_title);
        }
    }
}
