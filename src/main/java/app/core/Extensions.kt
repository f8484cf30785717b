package app.core

import android.app.Activity
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.util.addLayoutListener

fun Fragment.toaster(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
}

/**
 * Reports keyboard open (true) and close (false) over the activity.
 */
fun Activity.onLayoutVisibilityChange(onChange: (Boolean) -> Unit): ViewTreeObserver.OnGlobalLayoutListener =
    addLayoutListener(onChange)
