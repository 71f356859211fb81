/*
 * Shows a TextHolder's text as a description row whose title is the same fixed string resource
 * whatever the item holds. onCreateViewHolder inflates the row, TeacherReplyViewHolder looks up
 * the title and content views once, and onBindViewHolder fills them. The stored activity is only
 * handed back by getActivity.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.model.TextHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class TeacherReplyAdapter2 extends ItemViewBinder<TextHolder, TeacherReplyAdapter2.TeacherReplyViewHolder> {
    private FragmentActivity activity;

    public TeacherReplyAdapter2(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected TeacherReplyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_complain_teacher_reply_item, parent, false);
        return new TeacherReplyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TeacherReplyViewHolder holder, @NonNull TextHolder textHolder) {
        // The title is read from resources on every bind rather than from the item, so all rows of
        // this type share one heading.
        holder.title.setText(holder.getString(R.string.answer_ask_complain_describe_title));
        // The content is the item's text as getText returns it, with no formatting.
        holder.content.setText(textHolder.getText());
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    static class TeacherReplyViewHolder extends RViewHolder {
        private TextView title;
        private TextView content;

        TeacherReplyViewHolder(View itemView) {
            // The row's own context goes to the base holder, which supplies the getString call
            // used in binding.
            super(itemView.getContext(), itemView);
            title = itemView.findViewById(R.id.reply_title);
            content = itemView.findViewById(R.id.reply_content);
        }
    }
}
