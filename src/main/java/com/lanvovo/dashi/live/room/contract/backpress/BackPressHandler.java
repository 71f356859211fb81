/*
 * Contract for back-press handling, where onBackPressed answers with a boolean and the handling
 * can be switched on or off.
 */
package com.lanvovo.dashi.live.room.contract.backpress;

public interface BackPressHandler {
    void setBackEnabled(boolean enabled);

    boolean onBackPressed();
}
