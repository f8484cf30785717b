package app.di.providers

import android.content.Context

/**
 * The context the script engine loads its scripts with.
 */
class ScriptModule(@JvmField val context: Context)
