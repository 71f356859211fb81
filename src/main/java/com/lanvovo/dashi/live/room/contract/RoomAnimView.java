/*
 * Declares the room's animation calls: play by URL, an enter animation, and a gift animation
 * chosen by resource id.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface RoomAnimView extends RoomComponent {


    void playAnimByUrl(String anim);

    void playEnterAnim();

    void playGiftAnim(int resId);

    void stopGiftAnim();

    void playGiftAnimOnce();
}
