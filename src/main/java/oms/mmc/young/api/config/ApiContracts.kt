/*
 * Holds the service base URL and the fixed paths of the young mode endpoints; setBaseUrl replaces
 * the base for every later getBaseUrl call.
 */
package oms.mmc.young.api.config

/** 健康（青少年）模式接口地址 */
object ApiContracts {
    private var baseUrl = "https://health-api.example"

    @JvmStatic
    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    @JvmStatic
    fun getBaseUrl(): String = baseUrl

    /** 开启/关闭 */
    @JvmStatic
    fun getUrlPath(): String = "/health/mode"

    @JvmStatic
    fun getChangePasswordPath(): String = "/health/password/change"

    @JvmStatic
    fun getAccountPath(): String = "/health/account"

    @JvmStatic
    fun getCheckPasswordPath(): String = "/health/password/check"
}
