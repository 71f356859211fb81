// Stand-in for ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate), which no registry serves:
// the binding property.
package by.kirich1409.viewbindingdelegate

import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T>
