/*
 * Launches a coroutine that overwrites the notification value with the repository's empty
 * notification.
 */
package com.lanvovo.dashi.fm.main.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * @desc 清除合金弹头通知
 *
 */
fun RecommendViewModel.clearAlloyPlateNotification(scope: CoroutineScope) {
    scope.launch {
        // Awaiting at once makes this a sequential call.
        notificationData().value = async {
            repository.getEmptyNotification()
        }.await()
    }
}
