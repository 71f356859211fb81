/*
 * Acts as a function returning a ViewModelStore, taken from whichever owner the producer yields.
 */
package com.lanvovo.dashi.association.chat.info.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChatAskSceneViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The producer runs on every call and nothing is cached.
        return ownerProducer().viewModelStore
    }
}
