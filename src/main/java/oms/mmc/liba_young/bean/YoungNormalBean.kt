package oms.mmc.liba_young.bean

/** 健康模式接口的通用返回 */
data class YoungNormalBean(val code: String? = null, val msg: String? = null)
