/*
 * Factory function that builds a fresh DetailRepository on every call, with no caching between
 * calls.
 */
package com.lanvovo.dashi.relax.detail

import com.lanvovo.dashi.relax.detail.model.DetailRepository

internal object DetailRepositoryProvider : () -> DetailRepository {
    override fun invoke() = DetailRepository()
}
