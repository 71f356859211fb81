// Stand-in for ViewBindingPropertyDelegate (com.github.kirich1409:ViewBindingPropertyDelegate, not served):
// the delegate types under the obfuscated names the callers use, and the Fragment viewBinding() helper.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** ViewBindingProperty: a read-only property that yields the binding of its owner's views. */
interface Wwwwwwwwwwwwwwwwwwwwwwwwwwww_2<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T>

/** LazyViewBindingProperty: binds once, on first read, with the given binder. */
open class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : Wwwwwwwwwwwwwwwwwwwwwwwwwwww_2<R, T> {

    private var binding: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it as T }
        return viewBinder(thisRef).also { binding = it }
    }
}

/** A fragment's binding of its view (requireView()), made on first read. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): Wwwwwwwwwwwwwwwwwwwwwwwwwwww_2<F, T> =
    Wwwwwwwwwwwwwwwwwwwwwwwwwwwww_2 { fragment: F -> vbFactory(fragment.requireView()) }
