/*
 * Receives the password dialog's three outcomes. verifyPassword gets the entered text.
 */
package oms.mmc.security.callback

/** 密码框：忘记密码、校验、取消 */
interface PasswordCheckCallback {
    fun onForgetPassword()

    fun verifyPassword(password: String)

    fun onCancel()
}
