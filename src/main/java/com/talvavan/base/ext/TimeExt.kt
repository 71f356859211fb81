/*
 * Formats timestamps as text: timeAgo gives a relative label for a timestamp in seconds, and
 * formatTimeOrNull passes a nullable value to DateTimeUtils.
 */
package com.talvavan.base.ext

import oms.mmc.util.DateTimeUtils

/**
 * 时间戳（秒）文案转化，（如：刚刚、12分钟前、18小时前、3天前）
 */
fun timeAgo(timestamp: Long): String {
    val timeGap =  (System.currentTimeMillis() / 1000) - timestamp  // 与现在时间差
    return when {
        // This also catches negative gaps, so a timestamp in the future reads as just now.
        timeGap < 60L -> {
            "刚刚"
        }
        timeGap in 60 until 3600L -> {
            val resultMinute = timeGap / 60L
            "${resultMinute}分钟前"
        }
        timeGap in 3600 until 86400L -> {
            val resultHour = timeGap / 3600L
            "${resultHour}小时前"
        }
        timeGap >= 86400L -> {
            // Whole days are truncated, so a gap of 172799 seconds gives 1.
            val resultDay = timeGap / 86400L
            "${resultDay}天前"
        }
        else -> ""
    }
}

/**
 * 时间戳格式化
 */
fun Long?.formatTimeOrNull(format: String) : String? {
    this ?: return null
    return DateTimeUtils.formatMillis(this, format)
}
