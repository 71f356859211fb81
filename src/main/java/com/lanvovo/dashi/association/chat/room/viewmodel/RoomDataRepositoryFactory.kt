/*
 * Builds a new RoomImRepository on each invoke, for use wherever a no-argument factory function is
 * expected.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.lanvovo.dashi.association.chat.room.roomim.RoomImRepository
import kotlin.jvm.functions.Function0

internal object RoomDataRepositoryFactory : Function0<RoomImRepository> {
    override fun invoke(): RoomImRepository {
        return RoomImRepository()
    }
}
