package com.talvavan.base.ext

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 获取泛型 T 的 Type，供 gson 解析使用
 */
inline fun <reified T> getGenericType(): Type {
    // The anonymous TypeToken subclass keeps T in its generic superclass, so list and map types
    // survive erasure.
    return object : TypeToken<T>() {}.type
}
