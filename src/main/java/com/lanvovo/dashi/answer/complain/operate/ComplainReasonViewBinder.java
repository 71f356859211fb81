/*
 * Turns list items holding a single string into rows built from the same two-label layout as the
 * complaint status rows. The left label always shows a fixed reason title, and the right label
 * shows the item's string unchanged. The holder finds the same two view ids as the status holder,
 * so both kinds of rows look alike in one list.
 */
package com.lanvovo.dashi.answer.complain.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.complain.model.StringHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class ComplainReasonViewBinder extends ItemViewBinder<StringHolder, ComplainReasonViewBinder.ComplainReasonHolder> {

    private FragmentActivity activity;

    public ComplainReasonViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ComplainReasonHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Reuses the status row layout, so any change to that layout or its ids affects both
        // binders.
        View itemView = inflater.inflate(R.layout.answer_ask_complain_status_item, parent, false);
        return new ComplainReasonHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ComplainReasonHolder holder, @NonNull StringHolder item) {
        holder.roleText.setText(holder.getString(R.string.answer_ask_complain_reason_title));
        // The item's value is shown as given, with no empty-string fallback.
        holder.statusText.setText(item.getValue());
    }

    /**
     * The stored activity is only returned here and plays no part in binding.
     */
    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Caches the two label views once per inflated row, under the same ids as the status holder.
     */
    static class ComplainReasonHolder extends RViewHolder {
        private TextView roleText;
        private TextView statusText;

        ComplainReasonHolder(View itemView) {
            super(itemView.getContext(), itemView);
            roleText = itemView.findViewById(R.id.complain_role);
            statusText = itemView.findViewById(R.id.complain_status);
        }
    }
}
