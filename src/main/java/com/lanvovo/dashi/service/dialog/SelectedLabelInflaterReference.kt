/*
 * Exposes the mInflater property of one SelectedLabelAdapter as a bound, mutable property
 * reference, and both accessors work through the receiver stored by the superclass.
 */
package com.lanvovo.dashi.service.dialog

import android.view.LayoutInflater
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the adapter's `mInflater` property.
 */
internal class SelectedLabelInflaterReference(receiver: PersonalLabelDialog.SelectedLabelAdapter) :
    MutablePropertyReference0Impl(
        receiver, PersonalLabelDialog.SelectedLabelAdapter::class.java, "mInflater",
        "getMInflater()Landroid/view/LayoutInflater;", 0
    ) {

    /**
     * Returns the adapter's current inflater, which may be null.
     */
    override fun get(): Any? {
        return (this.receiver as PersonalLabelDialog.SelectedLabelAdapter).mInflater
    }

    /**
     * Null is stored as given, and any value that is not a LayoutInflater throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as PersonalLabelDialog.SelectedLabelAdapter).mInflater = value as LayoutInflater?
    }
}
