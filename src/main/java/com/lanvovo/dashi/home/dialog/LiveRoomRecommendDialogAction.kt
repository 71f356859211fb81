/*
 * Does nothing when invoked; serves as an empty dialog callback.
 */
package com.lanvovo.dashi.home.dialog

/**
 * 弹窗回调，不做任何处理
 */
class LiveRoomRecommendDialogAction : () -> Unit {
    override fun invoke() {
    }
}
