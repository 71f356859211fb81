package com.talvavan.base.ext

// 空值判断。

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

/** 非空且有内容（文字、集合、Map、数组）；其他对象非空即可。 */
fun Any?.isNotNullOrEmpty(): Boolean = StringUtils.isNotEmpty(this)

object StringUtils {
    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean = when (value) {
        null -> false
        is CharSequence -> value.isNotEmpty()
        is Collection<*> -> value.isNotEmpty()
        is Map<*, *> -> value.isNotEmpty()
        is Array<*> -> value.isNotEmpty()
        else -> true
    }
}
