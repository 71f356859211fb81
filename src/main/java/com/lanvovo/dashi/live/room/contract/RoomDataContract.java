/*
 * Room component that loads paged room data as RxJava Observables of PagedResult.Item, from the
 * first page or by page number.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.talvavan.lingjidashi.base.lib.utils.paging.PagedResult;

import io.reactivex.Observable;

public interface RoomDataContract extends RoomComponent {
    Observable<PagedResult.Item> loadFirstPage();

    Observable<PagedResult.Item> loadPage(int pageNum);
}
