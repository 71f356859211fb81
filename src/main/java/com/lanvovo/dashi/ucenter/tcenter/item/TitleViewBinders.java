package com.lanvovo.dashi.ucenter.tcenter.item;

import com.lanvovo.dashi.ucenter.tcenter.item.title.BaseTitleBinder;
import com.lanvovo.dashi.ucenter.tcenter.item.title.DynamicTitleBinder;

/**
 * The title rows under the names the new master home page registers them.
 */
public final class TitleViewBinders {

    private TitleViewBinders() {
    }

    /** It is {@link BaseTitleBinder}. */
    public static class BaseTitleViewBinder extends BaseTitleBinder {
    }

    /** It is {@link DynamicTitleBinder}. */
    public static class DynamicTitleViewBinder extends DynamicTitleBinder {
    }
}
