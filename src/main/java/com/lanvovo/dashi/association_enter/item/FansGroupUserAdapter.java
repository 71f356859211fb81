/*
 * Binds a fan group member row: it runs the parent binder first, then fills in the level plus
 * title, the level description and the intimacy progress.
 */
package com.lanvovo.dashi.association_enter.item;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.association_enter.R;
import com.lanvovo.dashi.association_enter.model.FansGroupUserModel;
import com.talvavan.lingjidashi.base.lib.base.viewbinder.ClickableLayoutBinder;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;

/**
 * 粉丝团右侧-用户部分
 */
public class FansGroupUserAdapter extends ClickableLayoutBinder<FansGroupUserModel> {
    public FansGroupUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onBindViewHolder(@NonNull RViewHolder helper, @NonNull FansGroupUserModel item) {
        super.onBindViewHolder(helper, item);
        helper.setText(R.id.level, item.getLevel() + item.getFanTitle());
        helper.setText(R.id.desc, item.getLvDesc());
        // Percent is intimacy divided by next-level intimacy, times 100, truncated: 30 of 120
        // gives 25. A next-level value of 0 makes the float division Infinity, or NaN when
        // intimacy is also 0, before the int cast.
        helper.setProgress(R.id.progress_bar, (int) (item.getIntimacyNumber() * 1.0f / item.getNextLevelIntimacy() * 100));
    }
}
