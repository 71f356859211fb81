/*
 * Function object passed as the dialog's action; invoking it starts the fragment's mini-program
 * share.
 */
package com.lanvovo.dashi.home.composition.ui

internal class CompositionLoveFoundFragmentShareAction(
    private val fragment: CompositionLoveFoundFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.shareMiniProgramOf()
    }
}
