/*
 * Passes the context to biometricStatus and returns its Int result unchanged.
 */
package io.calvinor.smartwallet.core

import android.content.Context
import app.util.biometricStatus

fun biometricAvailability(context: Context?): Int = biometricStatus(context)
