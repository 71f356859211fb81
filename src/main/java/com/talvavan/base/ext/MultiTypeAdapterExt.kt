/*
 * Registers a MultiTypeAdapter binder, taking its item class from the reified type argument.
 */
package com.talvavan.base.ext

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 注册 binder，对应的数据类型由泛型 T 决定。
 */
inline fun <reified T> MultiTypeAdapter.registerBinder(binder: ItemViewBinder<T, *>) {
    register(T::class.java, binder)
}
