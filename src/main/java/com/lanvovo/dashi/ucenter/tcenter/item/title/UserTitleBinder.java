/*
 * Binds a UCenterUserTitleModel through ItemBinder, adding only the title text on top of whatever
 * the base binding does.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.adapter.listener.OnItemClickListener;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ItemBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class UserTitleBinder extends ItemBinder<UCenterUserTitleModel> {
    /**
     * The view type and click listener are handed unchanged to ItemBinder.
     */
    public UserTitleBinder(int vewType, OnItemClickListener<UCenterUserTitleModel> iOnItemClickListener) {
        super(vewType, iOnItemClickListener);
    }

    @Override
    protected void bindData(@NonNull RViewHolder rViewHolder, @NonNull UCenterUserTitleModel item) {
        // Calling super first keeps the base binding in place before the title text is set.
        super.bindData(rViewHolder, item);
        rViewHolder.setText(R.id.title, item.titleString);
    }
}
