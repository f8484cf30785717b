package app.di.providers

import android.content.Context

/**
 * The application context the context-bound providers are built from.
 */
class ContextModule(@JvmField val context: Context)
