/*
 * getTag returns a fixed constant. @JvmStatic lets Java call LogConfig.getTag() directly.
 */
package oms.mmc.base.core.log

/** 日志文件名（标签） */
object LogConfig {
    @JvmStatic
    fun getTag(): String = "youth_model"
}
