/*
 * Renders a complaint's description as one list row. Each row inflates the shared reply-item
 * layout, fills its title with a fixed describe-title string and fills its body with the model's
 * content. onCreateViewHolder builds the holder, which looks up both text views once, and
 * onBindViewHolder writes into those cached views for each model.
 */
package com.lanvovo.dashi.answer.complain.process;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.model.ComplainDescribeModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ComplainDescribeAdapter extends RItemViewBinder<ComplainDescribeModel, ComplainDescribeAdapter.ComplainDescribeHolder> {
	private FragmentActivity activity;

	public ComplainDescribeAdapter(FragmentActivity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	protected ComplainDescribeAdapter.ComplainDescribeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
		// Passing false for attachToRoot lets the list attach the row itself; the parent is given
		// only so the layout's parameters are resolved.
		View view = inflater.inflate(R.layout.answer_ask_complain_teacher_reply_item, viewGroup, false);
		return new ComplainDescribeAdapter.ComplainDescribeHolder(view);
	}

	@Override
	protected void onBindViewHolder(@NonNull ComplainDescribeAdapter.ComplainDescribeHolder complainDescribeHolder, @NonNull ComplainDescribeModel contentModel) {
		// The title never depends on the model, so every row shows the same heading and only the
		// body text varies.
		complainDescribeHolder.title.setText(complainDescribeHolder.getString(R.string.answer_ask_complain_describe_title));
		complainDescribeHolder.content.setText(contentModel.getContent());
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	static class ComplainDescribeHolder extends RViewHolder {
		private TextView title;

		private TextView content;

		ComplainDescribeHolder(View itemView) {
			super(itemView.getContext(), itemView);
			title = itemView.findViewById(R.id.reply_title);
			content = itemView.findViewById(R.id.reply_content);
		}
	}
}
