package d1.a.a

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

// Clears the binding cached by the given property
class d(val d: LifecycleViewBindingProperty<*, *>) : Runnable {
    /**
     * As a Runnable, clearing can be handed to a handler or executor.
     */
    override fun run() {
        d.clear()
    }
}
