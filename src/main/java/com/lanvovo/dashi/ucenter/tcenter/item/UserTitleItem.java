package com.lanvovo.dashi.ucenter.tcenter.item;

import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;

/**
 * The user's title rows under the names the user home page registers them.
 */
public final class UserTitleItem {

    private UserTitleItem() {
    }

    /** It is {@link com.lanvovo.dashi.ucenter.tcenter.item.title.UserTitleItem}. */
    public static class TitleViewBinder extends com.lanvovo.dashi.ucenter.tcenter.item.title.UserTitleItem {
        public TitleViewBinder(int layoutId, SafeClick.ValueCallback2<UCenterUserTitleModel> onClick) {
            super(layoutId, onClick);
        }
    }
}
