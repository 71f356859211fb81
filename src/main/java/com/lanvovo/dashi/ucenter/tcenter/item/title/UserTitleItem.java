/*
 * Binds a clickable user title row whose layout and click callback are passed in by the caller,
 * and writes the model's title string into its title view.
 */
package com.lanvovo.dashi.ucenter.tcenter.item.title;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

public class UserTitleItem extends ClickableLayoutBinder<UCenterUserTitleModel> {

    public UserTitleItem(int layoutResId, SafeClick.ValueCallback2<UCenterUserTitleModel> onClick) {
        super(layoutResId, onClick);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull UCenterUserTitleModel model) {
        // The super call comes first so the base binder finishes its own binding before the title
        // text is set.
        super.onBindViewHolder(holder, model);
        holder.setText(R.id.title, model.titleString);
    }
}
