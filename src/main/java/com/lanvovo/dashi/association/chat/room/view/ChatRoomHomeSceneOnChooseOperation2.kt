/*
 * Shared object instance usable wherever a (Boolean) -> Unit handler is expected.
 */
package com.lanvovo.dashi.association.chat.room.view

internal object ChatRoomHomeSceneOnChooseOperation2 : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // 空实现
    }
}
