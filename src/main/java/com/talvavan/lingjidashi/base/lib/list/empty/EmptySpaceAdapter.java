/*
 * Shows each BaseEmptySpace item as an inflated spacer layout whose TextView height comes from the
 * item, giving gaps whose size can differ from row to row.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.BaseListAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class EmptySpaceAdapter extends BaseListAdapter<BaseEmptySpace, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.base_empty_space_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull BaseEmptySpace item) {
        TextView textView = holder.findViewById(R.id.tv_space);
        // The cast requires the TextView's parent in that layout to be a ConstraintLayout; any
        // other parent type throws ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // The value from getHeight is applied directly as a pixel height, with no dp conversion.
        params.height = item.getHeight();
    }
}
