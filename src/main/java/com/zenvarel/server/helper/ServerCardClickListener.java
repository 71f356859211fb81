/*
 * Callback a card list calls when a service card at a position is tapped.
 */
package com.zenvarel.server.helper;

import com.lanvovo.dashi.livestream.model.IMServerCardModel;

public interface ServerCardClickListener {
    /**
     * Callback for item click.
     */
    void onServerCardClick(int position, IMServerCardModel t);
}
