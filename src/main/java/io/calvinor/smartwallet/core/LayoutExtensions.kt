package io.calvinor.smartwallet.core

import android.app.Activity
import android.view.ViewTreeObserver
import app.util.removeLayoutListener

/**
 * Registers the listener on the activity's window and returns it, for removeGlobalLayoutListener.
 */
fun Activity.addGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener): ViewTreeObserver.OnGlobalLayoutListener {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

fun Activity.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener?) = removeLayoutListener(listener)
