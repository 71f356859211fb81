package com.lanvovo.dashi.ucenter.tcenter.item;

import com.lanvovo.dashi.ucenter.tcenter.item.title.UserTitleBinder;
import com.lanvovo.dashi.ucenter.tcenter.model.title.UCenterUserTitleModel;
import com.talvavan.lingjidashi.base.lib.adapter.listener.OnItemClickListener;

/**
 * The user's title rows under the names the user's own centre registers them.
 */
public final class UserTitleBinders {

    private UserTitleBinders() {
    }

    /** It is {@link UserTitleBinder}. */
    public static class TitleBinder extends UserTitleBinder {
        public TitleBinder(int layoutId, OnItemClickListener<UCenterUserTitleModel> listener) {
            super(layoutId, listener);
        }
    }
}
