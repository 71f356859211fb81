/*
 * Holds the category-cell binder. Each ClassifiedItem shows its tab's name. A tap goes to a
 * ClassifiedItemClickListener built from the holder, this binder and the item, and the binder
 * exposes its Provider through provider().
 */
package com.lanvovo.dashi.fm.main.fm.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.dashi.fm.databinding.FmMainClassifiedItemChlidItemBinding
import com.lanvovo.dashi.fm.main.fm.model.ClassifiedItem
import me.drakeet.multitype.ItemViewBinder

/**
 * 电台分类: the category cells; a tap selects the category through the provider.
 */
class ClassifiedViewBinder {

    /** Selects a category by its id. */
    fun interface Provider {
        fun select(id: String)
    }

    class ClassifiedItemClidViewBinder(private val provider: Provider) :
        ItemViewBinder<ClassifiedItem, ClassifiedItemClidViewBinder.ViewHolder>() {

        /**
         * Public accessor for the private provider, for code that holds the binder.
         */
        fun provider(): Provider = provider

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(FmMainClassifiedItemChlidItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, item: ClassifiedItem) {
            // A null tab sets null text, which leaves the cell blank.
            holder.binding.tvTop.text = item.tab?.name
            holder.itemView.setOnClickListener(ClassifiedItemClickListener(holder, this, item))
        }

        class ViewHolder(val binding: FmMainClassifiedItemChlidItemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Context of the inflated cell, for code that holds only the holder.
             */
            fun context(): Context = itemView.context
        }
    }
}
