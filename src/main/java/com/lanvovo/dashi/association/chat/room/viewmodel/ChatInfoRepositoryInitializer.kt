/*
 * Provides a private no-argument factory function object that builds a new ChatRoomRepository on
 * every call.
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.lanvovo.dashi.association.chat.response.typetoken.ChatRoomRepository

private object ChatInfoRepositoryInitializer : (()->ChatRoomRepository) {
    override fun invoke(): ChatRoomRepository {
        return ChatRoomRepository()
    }
}
