/*
 * Declares a contract that returns a view binding for a given owner and property.
 */
package d1.a.a

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

interface e_2<in R, out T : ViewBinding> {

    fun getValue(thisRef: R, property: KProperty<*>): T
}
