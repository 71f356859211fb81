/*
 * Turns list items holding a pair of ints into rows that each show a role label and a status
 * label. The first int selects the role (user, teacher or platform) and sends the item to that
 * role's bind method. That method then matches the second int against that role's result codes to
 * pick the status text. An unknown role shows generic role and status strings, and an unknown
 * status falls back to the role's "not processed" text. Each row is built from the same two-label
 * layout that the reason binder in this package uses.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.enums.ComplainPlatformResultEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainRoleEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainTeacherResultEnum;
import com.lanvovo.dashi.answer.complain.enums.ComplainUserResultEnum;
import com.lanvovo.dashi.answer.complain.model.IntPairHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ComplainReasonAdapter extends ItemViewBinder<IntPairHolder, ComplainReasonAdapter.ComplainStatusHolder> {

    /**
     * Kept only so callers can read it back through getActivity; no binding step uses it.
     */
    private FragmentActivity activity;

    public ComplainReasonAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ComplainStatusHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent lets the layout's root take its layout params, while false leaves
        // attaching the row to the list itself.
        View itemView = inflater.inflate(R.layout.answer_ask_complain_status_item, parent, false);
        return new ComplainStatusHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ComplainStatusHolder holder, @NonNull IntPairHolder item) {
        // The role code is compared with each role enum's code in turn, so if it equals
        // ComplainRoleEnum.USER's code the user branch handles both labels and later checks are
        // skipped.
        if (item.getFirst() == ComplainRoleEnum.USER.getCode()) {
            bindUserRole(holder, item);
        } else if (item.getFirst() == ComplainRoleEnum.TEACHER.getCode()) {
            bindTeacherRole(holder, item);
        } else if (item.getFirst() == ComplainRoleEnum.PLATFORM.getCode()) {
            bindPlatformRole(holder, item);
        } else {
            // An unrecognised role code sets both labels here, so no stale text from a recycled
            // row is left showing.
            holder.roleText.setText(holder.getString(R.string.answer_ask_complain_common_role));
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_common_status));
        }
    }

    /**
     * Always writes both labels, because a recycled holder may still show another role's text.
     */
    private void bindUserRole(ComplainStatusHolder holder, IntPairHolder item) {
        holder.roleText.setText(holder.getString(R.string.answer_ask_complain_user_role));
        if (item.getSecond() == ComplainUserResultEnum.NOT_FINISH.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_user_no_process));
        } else if (item.getSecond() == ComplainUserResultEnum.AGREE.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_user_agree));
        } else if (item.getSecond() == ComplainUserResultEnum.APPLY_PLATFORM.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_user_apply));
        } else if (item.getSecond() == ComplainUserResultEnum.CANCEL.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_user_cancel));
        } else if (item.getSecond() == ComplainUserResultEnum.EXPIRE.getCode()) {
            // The expire text is one shared string, and the teacher and platform branches reuse
            // it.
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_expire));
        } else {
            // A status code that matches none of the user results shows the same text as
            // NOT_FINISH rather than leaving the label empty.
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_user_no_process));
        }
    }

    /**
     * Same pattern as the user branch but checked against ComplainTeacherResultEnum codes, so the
     * same int can map to different text depending on the role.
     */
    private void bindTeacherRole(ComplainStatusHolder holder, IntPairHolder item) {
        holder.roleText.setText(holder.getString(R.string.answer_ask_complain_teacher_role));
        if (item.getSecond() == ComplainTeacherResultEnum.NOT_PROCESS.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_teacher_no_process));
        } else if (item.getSecond() == ComplainTeacherResultEnum.PASS.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_teacher_agree));
        } else if (item.getSecond() == ComplainTeacherResultEnum.REJECT.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_teacher_reject));
        } else if (item.getSecond() == ComplainTeacherResultEnum.EXPIRE.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_expire));
        } else {
            // An unmatched teacher status falls back to the "not processed" text.
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_teacher_no_process));
        }
    }

    /**
     * Checks against ComplainPlatformResultEnum codes, and an unmatched status again shows the
     * "not processed" text.
     */
    private void bindPlatformRole(ComplainStatusHolder holder, IntPairHolder item) {
        holder.roleText.setText(holder.getString(R.string.answer_ask_complain_platform_role));
        if (item.getSecond() == ComplainPlatformResultEnum.NOT_PROCESS.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_platform_not_process));
        } else if (item.getSecond() == ComplainPlatformResultEnum.PASS.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_platform_agree));
        } else if (item.getSecond() == ComplainPlatformResultEnum.REJECT.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_platform_reject));
        } else if (item.getSecond() == ComplainPlatformResultEnum.EXPIRE.getCode()) {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_expire));
        } else {
            holder.statusText.setText(holder.getString(R.string.answer_ask_complain_platform_not_process));
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Looks up the two TextViews once per inflated row so that binding only sets text; both ids
     * must exist in the inflated layout or setText fails on a null view.
     */
    static class ComplainStatusHolder extends RViewHolder {
        private TextView roleText;
        private TextView statusText;

        ComplainStatusHolder(View itemView) {
            // Hands the base holder the row's own context together with the view.
            super(itemView.getContext(), itemView);
            roleText = itemView.findViewById(R.id.complain_role);
            statusText = itemView.findViewById(R.id.complain_status);
        }
    }
}
