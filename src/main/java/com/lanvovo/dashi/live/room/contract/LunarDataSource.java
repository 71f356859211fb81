package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarResult;

import io.reactivex.Wwwwwwwww;

public interface LunarDataSource extends RoomComponent {
    /**
     * offset is an int. loadLunar takes no offset at all.
     */
    Wwwwwwwww<LunarResult.Data> loadLunarByDay(final int offset);

    Wwwwwwwww<LunarResult.Data> loadLunar();
}
