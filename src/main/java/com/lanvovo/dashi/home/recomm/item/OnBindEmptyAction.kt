/*
 * A callback taking no arguments that does nothing, for places needing a () -> Unit.
 */
package com.lanvovo.dashi.home.recomm.item

internal object OnBindEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
