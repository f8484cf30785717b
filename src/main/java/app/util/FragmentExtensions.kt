@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import app.navigation.RequestCode

/**
 * Adds the fragment over the container and puts the step on the back stack.
 */
fun FragmentActivity.addFragment(fragment: Fragment, container: Int) {
    supportFragmentManager.beginTransaction()
        .add(container, fragment)
        .addToBackStack(null)
        .commit()
}

@JvmName("addFragmentOf")
fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) =
    activity.addFragment(fragment, containerId)

/**
 * Replaces whatever the container shows, without a back stack entry.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commit()
}

@JvmName("replaceFragmentOf")
fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int) =
    activity.replaceFragment(fragment, containerId)

/**
 * Replaces the container content and keeps the previous step on the back stack.
 */
fun FragmentActivity.showFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .addToBackStack(null)
        .commit()
}

/**
 * Pops every back stack entry.
 */
fun FragmentActivity.clearBackStack() {
    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

@JvmName("clearBackStackOf")
fun clearBackStack(activity: FragmentActivity) = activity.clearBackStack()

/**
 * Shows the dialog from this fragment's manager; with a request code, this fragment becomes its
 * target.
 */
fun Fragment.showDialog(dialog: DialogFragment, requestCode: RequestCode? = null) {
    parentFragmentManager.showWithTarget(dialog, if (requestCode != null) this else null, requestCode)
}

/**
 * A plain message dialog with an OK button.
 */
fun showDialog(context: Context, message: String) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

fun Fragment.showFragment(dialog: DialogFragment) = showDialog(dialog)

fun Fragment.showInfo(dialog: DialogFragment) = showDialog(dialog)

fun Fragment.showInfoModal(dialog: DialogFragment, requestCode: RequestCode? = null) = showDialog(dialog, requestCode)

fun Fragment.showForResult(dialog: DialogFragment, requestCode: RequestCode) = showDialog(dialog, requestCode)

@Suppress("DEPRECATION")
fun FragmentManager.showWithTarget(dialog: DialogFragment, target: Fragment?, requestCode: RequestCode?) {
    if (target != null && requestCode != null) dialog.setTargetFragment(target, requestCode.code)
    dialog.show(this, dialog.javaClass.simpleName)
}

fun FragmentManager.showForResult(dialog: DialogFragment, target: Fragment, requestCode: RequestCode) =
    showWithTarget(dialog, target, requestCode)

fun FragmentManager.addFragmentForResult(dialog: DialogFragment, target: Fragment, requestCode: RequestCode) =
    showWithTarget(dialog, target, requestCode)

/**
 * The screen fades in and out when it replaces another.
 */
fun prepareFragment(fragment: Fragment) {
    fragment.enterTransition = Fade()
    fragment.exitTransition = Fade()
}
