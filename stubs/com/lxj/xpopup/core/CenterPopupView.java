// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup centred on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's own layout (getImplLayoutId()), set before a subclass's onCreate() body runs. */
    protected View contentView;

    @Override
    protected void onCreate() {
        contentView = getPopupImplView();
        super.onCreate();
    }
}
