package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * A dialog centred on the screen, sized by computeSize (default: {@link BaseLifecycleDialog}'s).
 */
public abstract class BaseCenterDialog extends BaseLifecycleDialog {

    public BaseCenterDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public BaseCenterDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, int themeResId) {
        super(context, lifecycleOwner, themeResId);
    }
}
