/*
 * Renders a BaseEmptySpace item by inflating base_empty_space_view_item once per holder. On each
 * bind it sets the layout height of the tv_space view to the item's value, so one layout serves
 * spacers of any height.
 */
package com.talvavan.lingjidashi.base.lib.list.empty;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 自定义空布局
 */

public class BaseEmptySpaceViewBinder extends ItemViewBinder<BaseEmptySpace, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RViewHolder(inflater.inflate(R.layout.base_empty_space_view_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull BaseEmptySpace space) {
        TextView tvSpace = (TextView) holder.getView(R.id.tv_space);
        // The cast requires tv_space's parent in the inflated layout to be a ConstraintLayout, or
        // a ClassCastException is thrown; the height is then written into the params object the
        // view already holds.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvSpace.getLayoutParams();
        layoutParams.height = space.getHeight();
    }

}
