/*
 * Declares callbacks for a count dialog's cancel, count, visibility, allowed range and
 * active-state changes.
 */
package com.lanvovo.dashi.live.room.pb;

interface PkCountDialogListener {
    void onCancel();

    void onCountChanged(final Integer count);

    void onVisibilityChanged(final boolean val);

    void onRangeChanged(final Integer lowerLimit, final Integer upperLimit);

    void onStateChanged(final boolean isActive);
}
