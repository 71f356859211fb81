package com.talvavan.lingjidashi.base.lib.view;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog of an activity (its lifecycle owner too) whose views are built only when the subclass calls initData(),
 * after its constructor has set the fields its layout choice reads.
 */
public abstract class BaseActivityDialog extends BaseDialog {
    private boolean ready;

    public BaseActivityDialog(FragmentActivity activity) {
        super(activity, activity);
    }

    @Override
    protected void initDialog() {
        if (ready) {
            super.initDialog();
        }
    }

    protected void initData() {
        ready = true;
        initDialog();
    }
}
