package com.talvavan.lingjidashi.base.lib.ext

import android.view.View
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.talvavan.lingjidashi.base.lib.view.BaseDialog

/**
 * Binds the dialog's content view lazily; the property's own argument is ignored and
 * the receiver dialog's content view is always used.
 */
fun <D: BaseDialog, T: ViewBinding> D.viewBinding(binding: (View) -> T): ViewBindingProperty<D, T> {
    // The lambda reads contentView whenever the delegate invokes it, so the dialog must already
    // have its content view before this property is first read.
    return LazyViewBindingProperty<D, T> { binding(contentView) }
}
