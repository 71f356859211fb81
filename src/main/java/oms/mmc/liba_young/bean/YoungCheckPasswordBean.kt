/*
 * Response of the password check; Data.verify defaults to false when it is absent.
 */
package oms.mmc.liba_young.bean

/** 校验密码接口的返回：data.verify 为 true 时密码正确 */
data class YoungCheckPasswordBean(val code: String? = null, val msg: String? = null, val data: Data? = null) {
    data class Data(val verify: Boolean = false)
}
