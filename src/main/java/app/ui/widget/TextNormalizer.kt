/*
 * Wraps the normalize extension as a reusable (String) -> Any? function object.
 */
package app.ui.widget

import lib.text.normalize

object TextNormalizer : (String) -> Any? {
    override fun invoke(s: String): Any? {
        return s.normalize()
    }
}
