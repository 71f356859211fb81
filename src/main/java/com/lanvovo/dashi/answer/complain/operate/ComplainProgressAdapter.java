/*
 * Fills one complaint progress row from a PageParams. The row has a submission step driven by the
 * start time and a reply step driven by the end time, and each step is drawn as reached or not
 * reached. onCreateViewHolder inflates the row and ProgressViewHolder looks up its views once.
 * onBindViewHolder then reads the two times, the type and the page code to set the icons, bar
 * colours, timestamps and the reply step's title.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainPlatformResultEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainRoleEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.model.PageParams;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

public class ComplainProgressAdapter extends ItemViewBinder<PageParams, ComplainProgressAdapter.ProgressViewHolder> {
    /**
     * Kept only so getActivity can return it; binding never reads it.
     */
    private FragmentActivity activity;

    public ComplainProgressAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ProgressViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false so the parent's layout params apply while attaching is left to the
        // list.
        View view = inflater.inflate(R.layout.answer_ask_complain_progress_item, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProgressViewHolder holder, @NonNull PageParams pageParams) {
        // Both times are in seconds, and zero or less marks a step that has not happened yet.
        long commitTime = pageParams.getStartTime();
        long replyTime = pageParams.getEndTime();
        if (commitTime > 0) {
            holder.commitComplainTag.setImageResource(R.drawable.answer_ask_ic_process_pass);
            holder.commitComplainProgress.setBackgroundColor(holder.getColor(R.color.base_txt_color_yellow4));
            holder.commitComplainTime.setVisibility(View.VISIBLE);
            // Seconds become milliseconds for the formatter, e.g. 1 becomes 1000 ms and prints as
            // a date and time to the second.
            holder.commitComplainTime.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", commitTime * 1000L));
        } else {
            holder.commitComplainTag.setImageResource(R.drawable.answer_ask_ic_process_no_pass);
            holder.commitComplainProgress.setBackgroundColor(holder.getColor(R.color.answer_ask_complain_no_active_color));
            // INVISIBLE rather than GONE keeps the empty time's space, so the row's height does
            // not change with the step's state.
            holder.commitComplainTime.setVisibility(View.INVISIBLE);
        }
        // 进度标题
        if (pageParams.getType() == 1001){
            holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_has_cancel));
        }else if (pageParams.getPage() == ComplainRoleEnum.TEACHER.getCode()){
            if (pageParams.getType() == ComplainTeacherResultEnum.NOT_PROCESS.getCode()){
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_wait_reply));
            }else if (pageParams.getType() == ComplainTeacherResultEnum.PASS.getCode()
                    || pageParams.getType() == ComplainTeacherResultEnum.REJECT.getCode()){
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_teacher_has_done));
            }else {
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_wait_reply));
            }
        }else if (pageParams.getPage() == ComplainRoleEnum.PLATFORM.getCode()){
            if (pageParams.getType() == ComplainPlatformResultEnum.NOT_PROCESS.getCode()){
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_platform_has_join));
            }else if (pageParams.getType() == ComplainPlatformResultEnum.PASS.getCode()
                    || pageParams.getType() == ComplainPlatformResultEnum.REJECT.getCode()){
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_platform_has_done));
            }else {
                holder.teacherReplyTitle.setText(holder.getString(R.string.answer_ask_complain_platform_has_join));
            }
        }
        // 回复进度
        if (replyTime > 0) {
            holder.teacherReplyTag.setImageResource(R.drawable.answer_ask_ic_process_pass);
            holder.teacherReplyProgress.setBackgroundColor(holder.getColor(R.color.base_txt_color_yellow4));
            holder.teacherReplyTime.setVisibility(View.VISIBLE);
            holder.teacherReplyTime.setText(TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", replyTime * 1000L));
        } else {
            holder.teacherReplyTag.setImageResource(R.drawable.answer_ask_ic_process_no_pass);
            holder.teacherReplyProgress.setBackgroundColor(holder.getColor(R.color.answer_ask_complain_no_active_color));
            holder.teacherReplyTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds every view of the row once at creation, so binding only sets their contents.
     */
    static class ProgressViewHolder extends RViewHolder {
        private TextView teacherReplyTitle;
        private ImageView commitComplainTag;
        private ImageView teacherReplyTag;
        private View commitComplainProgress;
        private View teacherReplyProgress;
        private TextView commitComplainTime;
        private TextView teacherReplyTime;

        ProgressViewHolder(View itemView) {
            // The row's own context goes to the base holder, which supplies the getColor and
            // getString calls used in binding.
            super(itemView.getContext(), itemView);
            teacherReplyTitle = itemView.findViewById(R.id.teacher_reply_title);
            commitComplainTag = itemView.findViewById(R.id.commit_complain_tag);
            teacherReplyTag = itemView.findViewById(R.id.teacher_reply_tag);
            commitComplainProgress = itemView.findViewById(R.id.commit_complain_progress);
            teacherReplyProgress = itemView.findViewById(R.id.teacher_reply_progress);
            commitComplainTime = itemView.findViewById(R.id.commit_complain_time);
            teacherReplyTime = itemView.findViewById(R.id.teacher_reply_time);
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
