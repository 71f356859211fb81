/*
 * Resolves a ViewModelStore lazily: each call runs the owner producer again and returns that
 * owner's store, so nothing is cached here.
 */
package com.lanvovo.dashi.relax.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class EndSenceViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
