/*
 * Told when the entered password is accepted.
 */
package oms.mmc.young.callback

/** 密码输入正确 */
interface YouthModelPwdInputListener {
    fun onInputSuccess()
}
