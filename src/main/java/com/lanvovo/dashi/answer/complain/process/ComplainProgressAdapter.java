/*
 * Draws a two-stage progress row for a complaint, a commit stage and a reply stage, each with a
 * tag icon, a colored progress bar and a time label. onBindViewHolder reads the commit and reply
 * timestamps from the model and marks each stage active when its time is positive. The reply
 * stage's title is chosen from the model's result and role codes. The holder caches all seven
 * views once, so binding only writes to them.
 */
package com.lanvovo.dashi.answer.complain.process;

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
import com.lanvovo.dashi.answer.complain.model.ComplainProgressModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;

public class ComplainProgressAdapter extends RItemViewBinder<ComplainProgressModel, ComplainProgressAdapter.ProgressHolder> {
	private FragmentActivity activity;

	public ComplainProgressAdapter(FragmentActivity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	protected ProgressHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
		View view = inflater.inflate(R.layout.answer_ask_complain_progress_item, viewGroup, false);
		return new ProgressHolder(view);
	}

	@Override
	protected void onBindViewHolder(@NonNull ProgressHolder progressHolder, @NonNull ComplainProgressModel statusModel) {

		// Both times are read once up front; a value of zero or less means the stage is drawn as
		// not yet reached.
		long commitTime = statusModel.getCommitTime();
		long replyTime = statusModel.getReplyTime();

		//commit complain
		if (commitTime > 0) {
			progressHolder.commitComplainTag.setImageResource(R.drawable.answer_ask_ic_process_pass);
			progressHolder.commitComplainProgress.setBackgroundColor(progressHolder.getColor(R.color.base_txt_color_yellow4));
			progressHolder.commitComplainTime.setVisibility(View.VISIBLE);
			// The stored time is multiplied by 1000 before formatting, so a stored 1 reaches
			// DateFormatter as 1000; the pattern gives date and time down to the second.
			progressHolder.commitComplainTime.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", commitTime * 1000));
		} else {
			progressHolder.commitComplainTag.setImageResource(R.drawable.answer_ask_ic_process_no_pass);
			progressHolder.commitComplainProgress.setBackgroundColor(progressHolder.getColor(R.color.answer_ask_complain_no_active_color));
			// INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
			// between active and inactive stages.
			progressHolder.commitComplainTime.setVisibility(View.INVISIBLE);
		}

		// teacher reply
		if (statusModel.getResult() == 1001) {
			// A result of 1001 is tested before any role check, so it overrides the teacher and
			// platform wording whatever the role is.
			progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_has_cancel));
		} else {
			if (statusModel.getRole() == ComplainRoleEnum.TEACHER.getCode()) {
				// For the teacher role, NOT_PROCESS and any unrecognised code both show the
				// wait-reply text; only PASS or REJECT show the teacher-done text.
				if (statusModel.getResult() == ComplainTeacherResultEnum.NOT_PROCESS.getCode()) {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_wait_reply));
				} else if (statusModel.getResult() == ComplainTeacherResultEnum.PASS.getCode() || statusModel.getResult() == ComplainTeacherResultEnum.REJECT.getCode()) {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_teacher_has_done));
				} else {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_wait_reply));
				}
			} else if (statusModel.getRole() == ComplainRoleEnum.PLATFORM.getCode()) {
				// The platform branch mirrors the teacher one but compares against the platform
				// result codes: PASS or REJECT shows platform-done, and everything else shows the
				// platform-joined text.
				if (statusModel.getResult() == ComplainPlatformResultEnum.NOT_PROCESS.getCode()) {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_platform_has_join));
				} else if (statusModel.getResult() == ComplainPlatformResultEnum.PASS.getCode() || statusModel.getResult() == ComplainPlatformResultEnum.REJECT.getCode()) {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_platform_has_done));
				} else {
					progressHolder.teacherReplyTitle.setText(progressHolder.getString(R.string.answer_ask_complain_platform_has_join));
				}
			}
		}


		//reply
		if (replyTime > 0) {
			// The reply stage uses the same active and inactive resources as the commit stage, so
			// the two stages light up independently, each based only on its own timestamp.
			progressHolder.teacherReplyTag.setImageResource(R.drawable.answer_ask_ic_process_pass);
			progressHolder.teacherReplyProgress.setBackgroundColor(progressHolder.getColor(R.color.base_txt_color_yellow4));
			progressHolder.teacherReplyTime.setVisibility(View.VISIBLE);
			progressHolder.teacherReplyTime.setText(DateFormatter.format("yyyy-MM-dd HH:mm:ss", replyTime * 1000));
		} else {
			progressHolder.teacherReplyTag.setImageResource(R.drawable.answer_ask_ic_process_no_pass);
			progressHolder.teacherReplyProgress.setBackgroundColor(progressHolder.getColor(R.color.answer_ask_complain_no_active_color));
			progressHolder.teacherReplyTime.setVisibility(View.INVISIBLE);
		}
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	static class ProgressHolder extends RViewHolder {
		private TextView teacherReplyTitle;

		private ImageView commitComplainTag;

		private ImageView teacherReplyTag;

		private View commitComplainProgress;

		private View teacherReplyProgress;

		private TextView commitComplainTime;

		private TextView teacherReplyTime;

		/**
		 * Each view is looked up once here; the IDs must exist in the progress item layout, or
		 * findViewById leaves the field null and binding fails on it.
		 */
		ProgressHolder(View itemView) {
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
}
