/*
 * Room component contract that supplies LunarResult.Data through Observables. One method serves
 * the default day; the other takes a day given by an integer offset.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarResult;

import io.reactivex.Observable;

public interface LunarDataSource extends RoomComponent {
    Observable<LunarResult.Data> loadLunarByDay(final int offset);

    Observable<LunarResult.Data> loadLunar();
}
