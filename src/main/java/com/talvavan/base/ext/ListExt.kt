package com.talvavan.base.ext

/**
 * 用于交换 list 中两个不同位置的元素
 * @param index1 交换的位置1
 * @param index2 交换的位置2
 */
fun <E> MutableList<E>.swap(index1: Int, index2: Int) {
    // Indexes are not checked; an out-of-range index throws, and equal indexes leave the list
    // unchanged.
    val tmp = this[index1] // 'this' corresponds to the list
    this[index1] = this[index2]
    this[index2] = tmp
}

/**
 * 用于 list 排序，block 为空时按自然顺序排序
 */
fun <E : Comparable<E>> MutableList<E>.sortList(block: ((E, E) -> Int)?) {
    // Passing a null comparator makes Collections.sort use natural ordering.
    java.util.Collections.sort(this, block?.let { Comparator<E>(it) })
}

/**
 * 按自然顺序排序
 */
fun <E : Comparable<E>> MutableList<E>.sortList() {
    sortList(null)
}

/**
 * 用于判断非空
 */
fun <E> List<E>.isNotEmpty(): Boolean {
    return !isEmpty()
}

/**
 * 获取两个列表的交集
 */
infix fun <E> List<E>.intersection(other: List<E>): List<E> {
    val list = mutableListOf<E>()
    // contains is a linear scan, so cost is size times other.size; duplicates in the receiver are
    // kept and order follows the receiver.
    forEach { if (other.contains(it)) list.add(it) }
    return list
}

/** The items joined with "," (e.g. the picked tag ids sent in one field); empty for null. */
fun List<String>?.toJoinedString(): String = this?.joinToString(",") ?: ""

/** Whether a list page has no rows (null counts as empty). */
fun com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel<*>?.isEmpty(): Boolean = this?.list.isNullOrEmpty()
