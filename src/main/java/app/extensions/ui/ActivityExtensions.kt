/*
 * Window and locale helpers for activities and contexts.
 */
package app.extensions.ui

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import java.util.Locale

fun Activity.setSecure() {
    // The mask equals the flags, so FLAG_SECURE is set and other window flags are kept.
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * The first locale of the context's configuration.
 */
fun Context.getLocale(): Locale = resources.configuration.locales[0]
