package com.talvavan.lingjidashi.base.lib.listener;

/**
 * Click listeners of dialogs and list items.
 */
public final class Listeners {

    private Listeners() {
    }

    /** An item of a given type tapped. */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    /** The dialog's confirm button tapped. */
    public interface ConfirmListener {
        void onConfirm();
    }
}
