/*
 * Shows one reply in a complaint thread, with a title chosen by the replier's role and the reply
 * text as the body. Each IntStringHolder item supplies both: the number is the role and the text
 * is the content. The view holder caches the title and content TextViews when the row is inflated.
 * Each bind overwrites both, so a recycled row keeps nothing from its previous item.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainRoleEnum;
import com.lanvovo.dashi.answer.complain.model.IntStringHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 老师调解员回复
 */
public class TeacherReplyAdapter extends ItemViewBinder<IntStringHolder, TeacherReplyAdapter.ReplyViewHolder> {

    private FragmentActivity activity;

    public TeacherReplyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ReplyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_complain_teacher_reply_item, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReplyViewHolder viewHolder, @NonNull IntStringHolder holder) {
        // The number is matched against the teacher and platform role codes. Any other role gets
        // an empty title instead of being skipped, which clears any title left by a recycled row.
        if (holder.getNumber() == ComplainRoleEnum.TEACHER.getCode()) {
            viewHolder.title.setText(viewHolder.getString(R.string.answer_ask_complain_teacher_reply));
        } else if (holder.getNumber() == ComplainRoleEnum.PLATFORM.getCode()) {
            viewHolder.title.setText(viewHolder.getString(R.string.answer_ask_complain_platform_reply));
        } else {
            viewHolder.title.setText("");
        }
        // The content is set on every path, whatever the role.
        viewHolder.content.setText(holder.getText());
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    static class ReplyViewHolder extends RViewHolder {
        private TextView title;
        private TextView content;

        ReplyViewHolder(View view) {
            super(view.getContext(), view);
            title = view.findViewById(R.id.reply_title);
            content = view.findViewById(R.id.reply_content);
        }
    }
}
