/*
 * Selects the binder for a voice message by isSelf, so that one model class can be shown through
 * two binders in a MultiType list.
 */
package com.lanvovo.dashi.association.chat.room.view

import com.lanvovo.dashi.association.chat.room.item.VoiceMessageBinder
import com.lanvovo.dashi.association.chat.room.item.VoiceSendBinder
import com.lanvovo.dashi.livestream.model.IMVoiceModel
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

/**
 * description:  语音消息选择器
 *
 */
object ChatRoomMsgVoiceSelector : ClassLinker<IMVoiceModel> {

    /**
     * Own voice messages go to VoiceSendBinder, and all others go to VoiceMessageBinder.
     */
    override fun index(position: Int, t: IMVoiceModel): Class<out ItemViewBinder<IMVoiceModel, *>> =
        if (t.isSelf) VoiceSendBinder::class.java else VoiceMessageBinder::class.java
}
