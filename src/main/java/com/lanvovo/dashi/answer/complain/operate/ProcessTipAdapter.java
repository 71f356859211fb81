/*
 * Shows a one-line tip about where a complaint stands, chosen from the integer in an IntHolder
 * item. Each row inflates its own layout, the view holder finds the tip TextView once, and each
 * bind picks one of two string resources by comparing the integer with two result codes. The
 * activity is only stored and returned by its getter.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.model.IntHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 展示投诉处理的流程提示
 */
public class ProcessTipAdapter extends ItemViewBinder<IntHolder, ProcessTipAdapter.ProcessTipViewHolder> {

    private FragmentActivity activity;

    public ProcessTipAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ProcessTipViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.answer_ask_complain_process_tip_item, parent, false);
        return new ProcessTipViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProcessTipViewHolder holder, @NonNull IntHolder item) {
        // PASS or REJECT shows the agree tip. Any other value, including a code outside the enum,
        // falls through to the wait-for-reply tip.
        if (item.getValue() == ComplainTeacherResultEnum.PASS.getCode() || item.getValue() == ComplainTeacherResultEnum.REJECT.getCode()) {
            holder.tipText.setText(holder.getString(R.string.answer_ask_complain_agree_tip));
        } else {
            holder.tipText.setText(holder.getString(R.string.answer_ask_complain_wait_reply_tip));
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    static class ProcessTipViewHolder extends RViewHolder {

        private TextView tipText;

        ProcessTipViewHolder(View view) {
            super(view.getContext(), view);
            // The lookup runs once per inflated row, so binds reuse the cached view.
            tipText = view.findViewById(R.id.process_tip);
        }
    }
}
