package com.talvavan.base.ext

/**
 * 为 null 时执行 block，返回自身以便继续链式判断
 */
inline fun <T> T?.ifNull(block: () -> Unit): T? {
    if (this == null) {
        block()
    }
    return this
}

/**
 * 为 true 时执行 block，返回自身以便继续链式判断
 */
inline fun Boolean?.ifTrue(block: () -> Unit): Boolean? {
    if (this == true) {
        block()
    }
    return this
}
