package app.di

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ActivityResultBus
import app.activityresult.BaseActivity
import app.activityresult.BaseBottomSheetDialogFragment
import app.activityresult.BaseFragment
import app.activityresult.ViewModelFragment
import app.analytics.AnalyticsDelegate
import app.analytics.Tracker
import app.auth.AuthStateResolver
import app.di.viewmodel2.ViewModelFactory
import app.main.nav.AppPreferencesStore
import app.navigation.lifecycle.LifecycleSignal
import app.storage.prefs.AppPreferences
import app.storage.prefs.UserPreferences
import e.a.a.b.a.analytics.AnalyticsTracker
import io.calvinor.smartwallet.MagmaApplication
import io.calvinor.smartwallet.ui.LaunchActivity
import java.lang.ref.WeakReference
import javax.inject.Provider

/**
 * The app's dependency graph, wired by hand from the providers under app/di: one instance of each
 * shared object for the process, and a new view model from [viewModels] each time a screen asks.
 */
class MagmaComponent(application: MagmaApplication) : AppComponent {

    val context: Context = application.applicationContext
    val contextRef = WeakReference(context)

    val appPreferences by lazy { AppPreferences(contextRef) }
    val userPreferences by lazy { UserPreferences(contextRef) }
    val sandbox by lazy { appPreferences.getBoolean(ServiceSettings.SANDBOX) }
    val tracker by lazy { Tracker() }
    val analyticsDelegate by lazy { AnalyticsDelegate(contextRef, sandbox, tracker) }
    val analyticsTracker by lazy { AnalyticsTracker(analyticsDelegate) }
    val activityResultBus by lazy { ActivityResultBus() }
    val lifecycleSignal by lazy { LifecycleSignal() }

    /** How each view model is made; screens get them through [viewModelFactory]. */
    val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> by lazy {
        mapOf(
            AuthStateResolver::class.java to Provider<ViewModel> { authStateResolver() },
            AppPreferencesStore::class.java to Provider<ViewModel> { AppPreferencesStore(appPreferences) },
        )
    }

    val viewModelFactory: ViewModelProvider.Factory by lazy { ViewModelFactory(viewModels) }

    private fun authStateResolver() = AuthStateResolver(userPreferences, appPreferences)

    override fun injectDialog(dialog: DialogFragment) {
    }

    override fun injectViewModel(fragment: BaseFragment) {
        fragment.viewModelFactory = viewModelFactory
    }

    override fun injectScreen(dialog: BaseBottomSheetDialogFragment) {
        dialog.viewModelFactory = viewModelFactory
    }

    override fun injectApplication(application: MagmaApplication) {
    }

    override fun injectLaunchActivity(activity: LaunchActivity) {
        activity.viewModel = authStateResolver()
    }

    override fun injectActivity(activity: BaseActivity) {
        activity.activityResult = activityResultBus
        activity.viewModelFactory = viewModelFactory
        activity.analyticsUseCase = analyticsTracker
        activity.appBackgroundDelegate = lifecycleSignal
    }

    override fun injectFragment(fragment: ViewModelFragment) {
        fragment.viewModelFactory = viewModelFactory
    }
}
