package app.activityresult

import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.calvinor.smartwallet.MagmaApplication
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.navigation.Outcome
import app.navigation.RequestCode
import app.navigation.lifecycle.LifecycleSignal
import app.main.nav.AppPreferencesStore
import app.permissions.PermissionsDelegate
import app.permissions.PermissionsRequestBundle
import e.a.a.b.a.analytics.AnalyticsTracker

/**
 * Base for screens that republish activity results and permission results on buses that fragments
 * subscribe to.
 */
abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes), ComponentCallbacks2 {

    val appComponent by lazy(LazyThreadSafetyMode.NONE) {
        (application as MagmaApplication).appComponent
    }

    @Inject
    lateinit var activityResult: ActivityResultBus

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsUseCase: AnalyticsTracker

    /**
     * This will be disposed on activity destroy.
     * Use this to bind things to the activity life-cycle.
     */
    val createDisposables = CompositeDisposable()

    /**
     * This will be disposed on activity stop.
     * Use this to bind things to the activity life-cycle.
     */
    val stopDisposables = CompositeDisposable()

    /**
     * Communication between permission requests and fragments
     */
    val permissionBus = PermissionsDelegate()

    @Inject
    lateinit var appBackgroundDelegate: LifecycleSignal

    lateinit var sharedViewModel: AppPreferencesStore

    /**
     * The view model of this activity, shared by its fragments, made by the injected factory.
     */
    inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(this, viewModelFactory).get(T::class.java)

    fun handleBackPressed() {
        // Only the first back-press handling fragment gets the chance to consume it
        if ((supportFragmentManager.fragments
                .find { item -> item is BackPressHandler } as? BackPressHandler)?.consumeBackPress() != true
        ) {
            // Reached when no fragment implements BackPressHandler, or when the first one returns
            // false.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the ViewModel lookup below, which uses the injected viewModelFactory.
        appComponent.injectActivity(this)

        sharedViewModel = ViewModelProvider(this, viewModelFactory).get(AppPreferencesStore::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Integer codes with no matching RequestCode become UNKNOWN. Any result other than
        // RESULT_OK, including a cancel, is published as Outcome.ERROR.
        activityResult.processor.onNext(
            ActivityResult(
                RequestCode.values().find { it.code == requestCode } ?: RequestCode.UNKNOWN,
                if (resultCode == RESULT_OK) Outcome.OK else Outcome.ERROR, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Ends subscriptions tied to the activity's whole life before the framework tears it down.
        createDisposables.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Relays permission results to permissionBus so fragments can react to them.
        permissionBus.processor.onNext(PermissionsRequestBundle(requestCode, permissions, grantResults))
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        appBackgroundDelegate.comeFromBackground()
    }

    override fun onStop() {
        // Ends subscriptions tied to the visible period before the activity stops.
        stopDisposables.clear()
        super.onStop()
    }

}
