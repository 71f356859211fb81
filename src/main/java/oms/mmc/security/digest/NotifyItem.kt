/*
 * One callback, onDismiss, that reports a dialog being dismissed.
 */
package oms.mmc.security.digest

/** 青少年模式弹窗的事件监听 */
interface NotifyItem {
    fun onDismiss()
}
