package app.util

import app.activityresult.ViewModelFragment

/**
 * Injects the fragment through its host activity's component; does nothing off a BaseActivity.
 */
fun ViewModelFragment.inject() {
    hostActivity?.appComponent?.injectFragment(this)
}
