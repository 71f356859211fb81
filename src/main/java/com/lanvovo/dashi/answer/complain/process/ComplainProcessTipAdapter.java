/*
 * Shows a single tip line for a complaint, worded by its status. The tip item layout is inflated
 * and its text view is found once in the holder, and each bind picks one of two strings by
 * comparing the model's status with teacher-result codes.
 */
package com.lanvovo.dashi.answer.complain.process;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.model.ComplainStatusModel;
import com.talvavan.lingjidashi.base.lib.list.RItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ComplainProcessTipAdapter extends RItemViewBinder<ComplainStatusModel, ComplainProcessTipAdapter.ProcessTipHolder> {
	private FragmentActivity activity;

	public ComplainProcessTipAdapter(FragmentActivity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	protected ProcessTipHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
		View view = inflater.inflate(R.layout.answer_ask_complain_process_tip_item, viewGroup, false);
		return new ProcessTipHolder(view);
	}

	@Override
	protected void onBindViewHolder(@NonNull ProcessTipHolder processTipHolder, @NonNull ComplainStatusModel statusModel) {
		// A status equal to the PASS or REJECT code selects the agree tip. Any other value,
		// including unknown codes, falls through to the wait-reply tip, so every bind sets the
		// text and a recycled row never keeps the previous tip.
		if (statusModel.getStatus() == ComplainTeacherResultEnum.PASS.getCode() || statusModel.getStatus() == ComplainTeacherResultEnum.REJECT.getCode()) {
			processTipHolder.processTip.setText(processTipHolder.getString(R.string.answer_ask_complain_agree_tip));
		} else {
			processTipHolder.processTip.setText(processTipHolder.getString(R.string.answer_ask_complain_wait_reply_tip));
		}
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	static class ProcessTipHolder extends RViewHolder {

		private TextView processTip;

		ProcessTipHolder(View itemView) {
			super(itemView.getContext(), itemView);
			processTip = itemView.findViewById(R.id.process_tip);
		}
	}
}
