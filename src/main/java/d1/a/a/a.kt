/*
 * Provides a view-binding property for activities that builds bindings with the given binder
 * function.
 */
package d1.a.a

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

class a<A : ComponentActivity, T : ViewBinding>(
        viewBinder: (A) -> T
) : LifecycleViewBindingProperty<A, T>(viewBinder) {

    /**
     * The activity itself serves as the lifecycle owner.
     */
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
