/*
 * Keeps whatever binding CompositionMessageLeftViewBinder does and overrides only view creation,
 * inflating home_composition_message_right_item into the inherited ViewHolder type.
 */
package com.lanvovo.dashi.home.composition.item.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanvovo.dashi.home.R

class CompositionMessageRightViewBinder : CompositionMessageLeftViewBinder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.home_composition_message_right_item,
                parent,
                false
            )
        )
    }
}
