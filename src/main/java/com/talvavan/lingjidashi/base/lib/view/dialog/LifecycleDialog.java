package com.talvavan.lingjidashi.base.lib.view.dialog;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.BaseLifecycleDialog;

/**
 * A lifecycle-bound dialog of 80% of the screen width and its content's height; subclasses give the layout.
 */
public abstract class LifecycleDialog extends BaseLifecycleDialog {

    public LifecycleDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    protected int[] computeSize(int widthPixels, int heightPixels) {
        return new int[]{(int) (widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT};
    }
}
