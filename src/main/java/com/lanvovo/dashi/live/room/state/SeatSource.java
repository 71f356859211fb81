package com.lanvovo.dashi.live.room.state;

import java.util.List;

/**
 * The seats a {@link SeatQueue} holds, in queue order, as its listener reads them on a refresh.
 */
public interface SeatSource<T> {
    List<T> getAll();
}
