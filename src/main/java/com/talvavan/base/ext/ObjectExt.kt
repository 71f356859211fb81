package com.talvavan.base.ext

/**
 * True when obj is not null.
 */
fun isNotNull(obj: Any?): Boolean = obj != null
