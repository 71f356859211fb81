/*
 * Suspends for the given milliseconds, then loads the fragment's current page and sex.
 */
package com.lanvovo.dashi.home.composition.ui

import kotlinx.coroutines.delay

internal suspend fun CompositionLoveFoundFragment.delayAndLoad(time: Long) {
    delay(time)
    viewModelOf().loadData(page, sex)
}
