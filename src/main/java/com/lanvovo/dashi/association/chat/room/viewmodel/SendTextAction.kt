package com.lanvovo.dashi.association.chat.room.viewmodel

/**
 * ## 发送文字时使用的空回调
 */
internal val sendTextAction: (() -> Unit) = {}
