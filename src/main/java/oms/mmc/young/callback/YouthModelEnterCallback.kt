/*
 * Told when the user chooses to enter the youth mode.
 */
package oms.mmc.young.callback

/** 用户选择开启青少年模式 */
interface YouthModelEnterCallback {
    fun onEnterYouthModel()
}
