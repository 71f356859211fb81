/*
 * Shows a fixed placeholder row for a UserCommendNoDataModel; it only inflates a layout and reads
 * nothing from the model.
 */
package com.lanvovo.dashi.ucenter.tcenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.UserCommendNoDataModel;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;

public class UserCommendNoDataItem extends ItemViewBinder<UserCommendNoDataModel, RViewHolder> {

    @NonNull
    @Override
    protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the list add the row to its parent itself.
        View root = inflater.inflate(R.layout.ucenter_tcenter_user_commend_no_data_item, parent, false);
        return new RViewHolder(root);
    }

    /**
     * Left empty because the layout is static, so every model shows the same row.
     */
    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull UserCommendNoDataModel item) {

    }
}
