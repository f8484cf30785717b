/*
 * Declares seven methods, each taking one object: a dialog, two fragment base types, a bottom
 * sheet, the application, the launch activity or a base activity. An implementation supplies what
 * each method does with that object.
 */
package app.di

import app.activityresult.BaseActivity
import app.activityresult.BaseBottomSheetDialogFragment
import app.activityresult.BaseFragment
import app.activityresult.ViewModelFragment
import androidx.fragment.app.DialogFragment
import io.calvinor.smartwallet.MagmaApplication
import io.calvinor.smartwallet.ui.LaunchActivity

interface AppComponent {

    fun injectDialog(dialog: DialogFragment)

    fun injectViewModel(fragment: BaseFragment)

    fun injectScreen(dialog: BaseBottomSheetDialogFragment)

    fun injectApplication(application: MagmaApplication)

    fun injectLaunchActivity(activity: LaunchActivity)

    fun injectActivity(activity: BaseActivity)

    fun injectFragment(fragment: ViewModelFragment)
}
