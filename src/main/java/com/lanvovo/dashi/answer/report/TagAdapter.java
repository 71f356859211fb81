/*
 * Binds each TagModel into a tag cell, showing its name with a yellow stroke and orange text when
 * selected, and a grey stroke and hint color otherwise. Taps are forwarded with the adapter
 * position and the model to the OnTagClickListener given to the constructor. The adapter never
 * changes selection itself; the listener must update the models and refresh the list.
 */
package com.lanvovo.dashi.answer.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TagAdapter extends ItemViewBinder<TagModel, TagAdapter.TagViewHolder> {
    /**
     * The listener is set once in the constructor and is called without a null check, so it must
     * be non-null.
     */
    private OnTagClickListener clickListener;

    @NonNull
    @Override
    protected TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_report_tag_item, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TagViewHolder tagViewHolder, @NonNull TagModel tagModel) {
        tagViewHolder.title.setText(tagModel.getName());

        // Both branches set the background and the text color, so a recycled holder never keeps
        // the previous item's look.
        if (tagModel.isSelect()) {
            tagViewHolder.container.setBackgroundResource(R.drawable.base_stroke_yellow);
            tagViewHolder.title.setTextColor(tagViewHolder.getColor(R.color.base_orange));
        } else {
            tagViewHolder.container.setBackgroundResource(R.drawable.base_stroke_greybb);
            tagViewHolder.title.setTextColor(tagViewHolder.getColor(R.color.base_txt_color_hint));
        }

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a tap reports the model currently shown.
        tagViewHolder.itemView.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // The position is read at click time and is RecyclerView.NO_POSITION (-1) if the
                // item is no longer in the adapter.
                clickListener.onTagSelected(tagViewHolder.getAdapterPosition(), tagModel);
            }
        });
    }

    public TagAdapter(OnTagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The container and title views are found once when the holder is created and reused on every
     * bind.
     */
    static class TagViewHolder extends RViewHolder {
        private View container;
        private TextView title;

        TagViewHolder(@NonNull View itemView) {
            super(itemView);

            container = findView(R.id.container);
            title = findView(R.id.title);
        }
    }

    public interface OnTagClickListener {
        void onTagSelected(int position, TagModel tagModel);
    }
}
