package com.talvavan.base.ext

/**
 * True when obj is not null.
 */
fun isNotNull(obj: Any?): Boolean = obj != null

/**
 * True when obj is null.
 */
fun isNull(obj: Any?): Boolean = obj == null
