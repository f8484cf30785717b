@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.transition.TransitionInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.calvinor.smartwallet.R

/**
 * Gives a sub-screen of the main screen its slide-in from the right before it is shown.
 */
fun FragmentActivity.prepareFragment(fragment: Fragment) {
    fragment.enterTransition = TransitionInflater.from(this).inflateTransition(R.transition.slide_right)
}
