/*
 * Stateless singleton callback taking a Boolean flag and discarding it, returning Unit.
 */
package com.lanvovo.dashi.association.chat.room.view

internal object ChatRoomHomeSceneOnChooseOperation1 : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // 空实现
    }
}
