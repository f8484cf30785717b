@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * BiometricManager.BIOMETRIC_SUCCESS when a biometric can be used to sign in, otherwise the
 * manager's reason code. A null context counts as no hardware.
 */
fun biometricStatus(context: Context?): Int =
    if (context == null) BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    else BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

fun getBiometricStatus(context: Context?): Int = biometricStatus(context)

fun checkBiometricAvailability(context: Context?): Int = biometricStatus(context)
