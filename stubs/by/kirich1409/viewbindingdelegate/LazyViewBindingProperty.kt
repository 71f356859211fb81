// Stand-in for ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate), which no registry serves:
// a binding property made on first read by the binder and kept.
package by.kirich1409.viewbindingdelegate

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class LazyViewBindingProperty<in R : Any, out T : ViewBinding>(private val viewBinder: (R) -> T) : ViewBindingProperty<R, T> {
    private var viewBinding: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        return viewBinding as T? ?: viewBinder(thisRef).also { viewBinding = it }
    }
}
