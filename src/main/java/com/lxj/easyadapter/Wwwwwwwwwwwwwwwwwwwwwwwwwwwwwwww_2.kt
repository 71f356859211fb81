/*
 * Keeps item delegates in a SparseArray keyed by view type and picks, for each item and position,
 * the delegate that handles it. Add and remove calls return this so they can be chained. Both view
 * type lookup and binding scan from the highest key down and use the first delegate whose match
 * check accepts the item. Both throw when no delegate matches.
 */
package com.lxj.easyadapter

import android.util.SparseArray

class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> {
    private val delegates: SparseArray<Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T>>

    init {
        delegates = SparseArray()
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(delegate: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T>): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> {
        // Starts at the current count and skips keys already taken. With keys 0 and 2 the size is
        // 2, key 2 is taken, so the new delegate gets 3.
        var viewType = delegates.size()
        while (delegates[viewType] != null) viewType++
        delegates.put(viewType, delegate)
        return this
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(viewType: Int, delegate: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T>): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> {
        // An explicit view type must be free; reusing one throws instead of replacing the existing
        // delegate.
        if (delegates[viewType] != null) {
            throw IllegalArgumentException("An ItemDelegate is already registered for the viewType = " + viewType
                    + ". Already registered ItemDelegate is " + delegates[viewType])
        }
        delegates.put(viewType, delegate)
        return this
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwww(delegate: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T>): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> {
        // Only the first slot holding this delegate is removed; an unregistered delegate leaves
        // the registry unchanged.
        val indexToRemove = delegates.indexOfValue(delegate)

        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwww(viewType: Int): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<T> {
        val indexToRemove = delegates.indexOfKey(viewType)

        if (indexToRemove >= 0) {
            delegates.removeAt(indexToRemove)
        }
        return this
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwww(item: T, position: Int): Int {
        // SparseArray keeps its keys sorted, so walking the indexes downward tries the highest
        // view type first.
        for (i in delegates.size() - 1 downTo 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(item, position)) {
                return delegates.keyAt(i)
            }
        }
        throw IllegalArgumentException(
                "No ItemDelegate added that matches position=" + position + " in data source")
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwww(itemViewDelegate: Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T>): Int {
        // Returns the array index, not the view type key, and a negative value when the delegate
        // is absent.
        return delegates.indexOfValue(itemViewDelegate)
    }

    val itemViewDelegateCount: Int
        get() = delegates.size()

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(viewType: Int): Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww<T> {
        // Throws when no delegate is registered for this view type.
        return delegates[viewType]!!
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(viewType: Int): Int {
        return Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(viewType).Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww()
    }

    fun Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(holder: ViewHolder, item: T, position: Int) {
        val delegatesCount = delegates.size()
        // The highest matching view type binds, as in view type lookup; no match throws.
        for (i in delegatesCount - 1 downTo 0) {
            val delegate = delegates.valueAt(i)

            if (delegate.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(item, position)) {
                delegate.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(holder, item, position)
                return
            }
        }
        throw IllegalArgumentException(
                "No ItemDelegateManager added that matches position=" + position + " in data source")
    }
}
