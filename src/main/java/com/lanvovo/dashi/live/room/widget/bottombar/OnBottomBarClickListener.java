/*
 * Callback for a click on a bottom bar view, given that view.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

public interface OnBottomBarClickListener {

    void onClick(View v);

}
