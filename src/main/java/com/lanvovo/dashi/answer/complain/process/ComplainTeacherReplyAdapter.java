/*
 * Renders a reply to a complaint as a list row. The reply item layout is inflated once per holder,
 * and each bind sets a role-dependent heading plus the reply content from the model.
 */
package com.lanvovo.dashi.answer.complain.process;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainRoleEnum;
import com.lanvovo.dashi.answer.complain.model.ComplainReplyModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ComplainTeacherReplyAdapter extends RItemViewBinder<ComplainReplyModel, ComplainTeacherReplyAdapter.ReplyHolder> {
	private FragmentActivity activity;

	public ComplainTeacherReplyAdapter(FragmentActivity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	protected ComplainTeacherReplyAdapter.ReplyHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
		View view = inflater.inflate(R.layout.answer_ask_complain_teacher_reply_item, viewGroup, false);
		return new ComplainTeacherReplyAdapter.ReplyHolder(view);
	}

	@Override
	protected void onBindViewHolder(@NonNull ComplainTeacherReplyAdapter.ReplyHolder replyHolder, @NonNull ComplainReplyModel contentModel) {
		// The role code picks the heading: the teacher code gives the teacher-reply string and the
		// platform code gives the platform-reply string. Any other code clears the title to an
		// empty string, so a recycled row does not keep an old heading.
		if (contentModel.getRole() == ComplainRoleEnum.TEACHER.getCode()) {
			replyHolder.title.setText(replyHolder.getString(R.string.answer_ask_complain_teacher_reply));
		} else if (contentModel.getRole() == ComplainRoleEnum.PLATFORM.getCode()) {
			replyHolder.title.setText(replyHolder.getString(R.string.answer_ask_complain_platform_reply));
		} else {
			replyHolder.title.setText("");
		}
		// Content is set for every role, including unknown ones whose title was cleared.
		replyHolder.content.setText(contentModel.getContent());

	}

	public FragmentActivity getActivity() {
		return activity;
	}

	static class ReplyHolder extends RViewHolder {

		private TextView title;

		private TextView content;

		ReplyHolder(View itemView) {
			super(itemView.getContext(), itemView);
			title = itemView.findViewById(R.id.reply_title);
			content = itemView.findViewById(R.id.reply_content);
		}
	}
}
