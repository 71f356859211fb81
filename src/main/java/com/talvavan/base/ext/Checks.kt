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

/** 有数据（同 isNotNullOrEmpty）。 */
fun hasData(value: Any?): Boolean = StringUtils.isNotEmpty(value)

/** 为 null 时执行 block；返回自身以便接着 ifTrue。 */
fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) {
        block()
    }
    return this
}

/** 为 true 时执行 block。 */
fun Boolean?.ifTrue(block: () -> Unit): Boolean? {
    if (this == true) {
        block()
    }
    return this
}

/** True when the value is not there (not created yet or let go). */
fun Any?.isRelease(): Boolean = this == null

/** True only for true (null counts as false). */
val Boolean?.isTrue: Boolean
    get() = this == true

/** Has at least one character (null counts as empty). */
val CharSequence?.isNotEmpty: Boolean
    get() = !this.isNullOrEmpty()
