/*
 * Reports whether an entered unlock password passed verification.
 */
package oms.mmc.security.digest

/** 解锁密码的校验结果 */
interface PasswordResultCallback {
    fun onPasswordResult(isSuccess: Boolean)
}
