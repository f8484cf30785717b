package app.di

import android.content.Context

/**
 * Keeps a reference of the application context.
 */
open class ContextHolder(applicationContext: Context) {
    /**
     * Kept exactly as passed in. Callers should supply a context that outlives activities.
     */
    val context = applicationContext
}
