// Stand-in for ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate), which no registry serves:
// a Fragment's binding property: binds the fragment's current view, and binds again when the
// fragment has a new view.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

private class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    private val viewBinder: (View) -> T
) : ViewBindingProperty<F, T> {
    private var viewBinding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val cached = viewBinding
        if (cached != null && cached.root === view) {
            return cached
        }
        return viewBinder(view).also { viewBinding = it }
    }
}

fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (View) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)
