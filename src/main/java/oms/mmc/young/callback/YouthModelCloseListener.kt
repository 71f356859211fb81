/*
 * Reports whether closing the youth mode succeeded.
 */
package oms.mmc.young.callback

/** 关闭青少年模式的结果 */
interface YouthModelCloseListener {
    fun onClose(isSuccess: Boolean)
}
