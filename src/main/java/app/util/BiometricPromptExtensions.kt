@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import io.calvinor.smartwallet.R

/**
 * The sign-in prompt: the app's login title and a cancel button.
 */
fun buildPromptInfo(activity: FragmentActivity): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder()
        .setTitle(activity.getString(R.string.log_title))
        .setNegativeButtonText(activity.getString(android.R.string.cancel))
        .build()
