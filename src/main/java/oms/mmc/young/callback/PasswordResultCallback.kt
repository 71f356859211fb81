/*
 * Reports whether a password entry succeeded.
 */
package oms.mmc.young.callback

/** 密码输入结果 */
interface PasswordResultCallback {
    fun onResult(isSuccess: Boolean)
}
