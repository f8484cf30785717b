/*
 * Another name, in this package, for createButtonListener, returning the listener it registered.
 */
package app.util.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.util.rx.createButtonListener

fun Fragment.createLayoutListener(button: View): ViewTreeObserver.OnGlobalLayoutListener = createButtonListener(button)
