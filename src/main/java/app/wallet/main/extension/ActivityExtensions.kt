package app.wallet.main.extension

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.replaceFragment
import app.wallet.core.util.applyStatusBarStyle

fun Activity.initActivity() = applyStatusBarStyle()

/**
 * Shows the info screen in place of the container's content.
 */
fun FragmentActivity.showInfoFragment(fragment: Fragment, containerId: Int) = replaceFragment(fragment, containerId)
