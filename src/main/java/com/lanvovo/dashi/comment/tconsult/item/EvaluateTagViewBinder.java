/*
 * Shows an evaluation item's tags as a flow of selectable chips and reports the chosen tag to a
 * listener. On bind, a TagAdapter is built over the item's tag list and the first tag flagged as
 * selected is preselected. A select listener on the TagFlowLayout maps the chosen position back
 * into that same list and passes its id and name on, or nulls when nothing is chosen. The holder
 * allows one selection, and the multiSelect flag only decides whether chips are restyled on select
 * and deselect.
 */
package com.lanvovo.dashi.comment.tconsult.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.comment.R;
import com.lanvovo.dashi.comment.tconsult.model.EvaluateTagModel;
import com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateTagModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.view.flow.FlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.talvavan.lingjidashi.base.lib.view.flow.BaseTagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Description: 评价标签
 */
public class EvaluateTagViewBinder extends ItemViewBinder<EvaluateTagModel, EvaluateTagViewBinder.ViewHolder> {

    /**
     * Passed to each TagAdapter; when false the adapter leaves chip text appearance and background
     * untouched on selection changes.
     */
    private boolean multiSelect = false;
    private TagSelectListener listener;

    public interface TagSelectListener {
        void onTagSelected(String tagId, String tagName);
    }

    public EvaluateTagViewBinder(boolean multiSelect, TagSelectListener listener) {
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    /**
     * Leaves multiSelect false, so chips are not restyled when selected or deselected.
     */
    public EvaluateTagViewBinder(TagSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.getContext(), inflater
                .inflate(R.layout.comment_evaluate_tags_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final EvaluateTagModel item) {
        final Context context = holder.itemView.getContext();
        // The tag adapter and listener are rebuilt whenever the holder is bound to a different
        // item; binding the same item again keeps the existing ones.
        if (holder.tagLayout.getAdapter() == null || holder.boundItem != item) {

            BaseTagAdapter<TeacherEvaluateTagModel> adapter = new TagAdapter(context, multiSelect, item.getTags());

            List<TeacherEvaluateTagModel> tempList = item.getTags();
            // Only the first tag with isSelect set is preselected: flags [false, true, true]
            // preselect position 1 and the loop stops there, while a list with no flagged tag
            // starts with nothing selected.
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).isSelect()) {
                    adapter.setSelectedPosition(i);
                    break;
                }
            }

            holder.tagLayout.setAdapter(adapter);
            holder.boundItem = item;

            // 设置监听
            holder.tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Only the first element of the selected position set is reported; an empty
                    // set means the choice was cleared, and the listener then receives a null id
                    // and name.
                    List<Integer> tempList = new ArrayList<>(selectPosSet);
                    if (tempList.size() > 0) {
                        int selectPos = tempList.get(0);
                        // Positions index the same list the adapter was built from, so a position
                        // maps straight back to its model.
                        TeacherEvaluateTagModel model = item.getTags().get(selectPos);

                        if (EvaluateTagViewBinder.this.listener != null) {
                            EvaluateTagViewBinder.this.listener.onTagSelected(model.getId(), model.getTag());
                        }
                    } else {
                        if (EvaluateTagViewBinder.this.listener != null) {
                            EvaluateTagViewBinder.this.listener.onTagSelected(null, null);
                        }
                    }
                }
            });
        }
    }

    private static class TagAdapter extends BaseTagAdapter<TeacherEvaluateTagModel> {

        private final LayoutInflater inflater;
        private boolean multiSelect = false;

        public TagAdapter(Context context, boolean multiSelect, List<TeacherEvaluateTagModel> data) {
            super(data);
            this.inflater = LayoutInflater.from(context);
            this.multiSelect = multiSelect;
        }

        @Override
        public View getView(FlowLayout parent, int position, TeacherEvaluateTagModel model) {
            final Context context = parent.getContext();
            TextView textView = (TextView) inflater.inflate(R.layout.comment_evaluate_tag_item, parent, false);
            // The chip label comes from a string resource formatted with the tag text and its
            // count.
            textView.setText(context.getResources().getString(R.string.comment_tag_text, model.getTag(), model.getNum()));
            return textView;
        }

        @Override
        public void unSelected(int position, View view) {
            if (view instanceof TextView) {
                // Restyling happens only in multi-select mode, switching the chip back to the base
                // tag style and background.
                if (multiSelect) {
                    final Context context = view.getContext();
                    TextView textView = (TextView) view;
                    textView.setTextAppearance(context, R.style.base_tag_base);
                    textView.setBackgroundResource(R.drawable.base_bg_tag);
                }
            }
        }

        @Override
        public void onSelected(int position, View view) {
            if (view instanceof TextView) {
                if (multiSelect) {
                    final Context context = view.getContext();
                    TextView textView = (TextView) view;
                    textView.setTextAppearance(context, R.style.base_tag_base_select);
                    textView.setBackgroundResource(R.drawable.base_bg_tag_select);
                }
            }
        }
    }

    protected static class ViewHolder extends RViewHolder {

        /**
         * Field initializers run after the RViewHolder constructor, so this lookup searches the
         * inflated item before the constructor body below uses it.
         */
        private final TagFlowLayout tagLayout = this.findViewById(R.id.tag_layout);

        /**
         * Compared by reference in onBindViewHolder to tell a new item from a rebind of the same
         * one.
         */
        private EvaluateTagModel boundItem;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Caps selection at one chip whatever the binder's multiSelect flag is.
            tagLayout.setMaxSelectCount(1);
        }
    }

    /** The tag choice under the names the master's centre implements (key = tag id, value = its name). */
    public interface OnTagClickListener extends TagSelectListener {
        void onTagClick(String key, String value);

        @Override
        default void onTagSelected(String tagId, String tagName) {
            onTagClick(tagId, tagName);
        }
    }
}
