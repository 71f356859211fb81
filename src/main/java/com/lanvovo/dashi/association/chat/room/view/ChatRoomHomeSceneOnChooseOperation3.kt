/*
 * Callback object whose invoke accepts either Boolean value with no effect.
 */
package com.lanvovo.dashi.association.chat.room.view

internal object ChatRoomHomeSceneOnChooseOperation3 : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // 空实现
    }
}
