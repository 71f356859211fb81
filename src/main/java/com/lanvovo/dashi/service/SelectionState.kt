package com.lanvovo.dashi.service

/**
 * Selection shared by every label page of the personal-label picker: how many labels are picked
 * in all of them together.
 */
object SelectionState {
    val selection = Selection()

    class Selection {
        var count = 0
    }
}
