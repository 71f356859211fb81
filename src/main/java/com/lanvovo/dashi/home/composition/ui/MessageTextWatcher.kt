package com.lanvovo.dashi.home.composition.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches the message input of the synastry message page. Nothing in the tree shows a rule on what
 * is typed (the send button checks for empty text itself), so it lets every change through.
 */
class MessageTextWatcher(private val input: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
