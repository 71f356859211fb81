/*
 * Each call runs ownerProducer again and returns that owner's viewModelStore, so the owner is
 * resolved at call time.
 */
package com.lanvovo.dashi.relax.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
