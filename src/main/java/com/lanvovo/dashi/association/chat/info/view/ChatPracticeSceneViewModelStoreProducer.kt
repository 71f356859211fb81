package com.lanvovo.dashi.association.chat.info.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/**
 * Supplies the [ViewModelStore] of the owner returned by [ownerProducer].
 */
class ChatPracticeSceneViewModelStoreProducer(
        private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    /**
     * The owner is resolved on each call rather than captured, so the store comes from whatever
     * owner the producer currently returns.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
