/*
 * Shows a topic's tags as a wrapping row of chips. Each bind wraps the model's tag list in a new
 * TagAdapter and hands it to the holder's TagFlowLayout, which calls getView to get one view for
 * each tag. The adapter inflates each chip from a layout, adds a left margin to every chip after
 * the first, and sets the tag text.
 */
package com.lanvovo.dashi.topic.topicdetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.topicdetail.model.TopicTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowTagAdapter;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import java.util.List;

import oms.mmc.util.AppHelper;

public class TopicTagViewBinder extends ItemViewBinder<TopicTagModel, TopicTagViewBinder.TagViewHolder> {

    @NonNull
    @Override
    protected TagViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.topic_answer_list_topic_tag_item, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TagViewHolder holder, @NonNull TopicTagModel topicTagModel) {
        // A fresh adapter is created on every bind, so a recycled holder never keeps showing the
        // previous row's tags.
        TagAdapter adapter = new TagAdapter(topicTagModel.getTags());
        holder.tagLayout.setAdapter(adapter);
    }

    class TagAdapter extends FlowTagAdapter<String> {
        /**
         * Created lazily from the first parent passed to getView, then reused for the later tags
         * of the same adapter.
         */
        private LayoutInflater inflater;

        public TagAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            TextView tv = (TextView) inflater.inflate(R.layout.topic_answer_list_detail_tag_item, parent, false);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            // every tag except the first gets a gap on its left
            if (position != 0) {
                int mTagSpace = AppHelper.dp2px(parent.getContext(), 10.0F);
                // With tags a, b and c, only b and c get this margin. The row therefore starts
                // flush, and each gap sits between two chips.
                lp.leftMargin = mTagSpace;
                tv.setLayoutParams(lp);
            }
            tv.setText(s);
            return tv;
        }
    }

    static class TagViewHolder extends RViewHolder {

        private TagFlowLayout tagLayout;

        TagViewHolder(View itemView) {
            super(itemView.getContext(), itemView);
            this.tagLayout = (TagFlowLayout) this.findViewById(R.id.tag_layout);
        }

    }
}
