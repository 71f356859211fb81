package com.lanvovo.dashi.live.room.widget.bottombar;

import android.view.View;

/**
 * Told when the message bar's input or send button is tapped, with the view tapped.
 */
public interface SendListener {

    void onSend(View view);
}
