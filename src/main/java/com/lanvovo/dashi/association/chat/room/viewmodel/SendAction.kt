package com.lanvovo.dashi.association.chat.room.viewmodel

/**
 * ## 发送时使用的空回调
 */
internal val sendAction: (() -> Unit) = {}
