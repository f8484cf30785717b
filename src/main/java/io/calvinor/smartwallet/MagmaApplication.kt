package io.calvinor.smartwallet

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent
import app.di.MagmaComponent
import app.rx.UndeliverableErrorHandler
import io.calvinor.smartwallet.ui.base.ApplicationObserver
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber
import javax.inject.Inject

/**
 * The application: builds the dependency graph that screens inject themselves from, and installs
 * the Rx error handler for errors no subscriber can receive, and registers the observer of the app's
 * process lifecycle.
 */
class MagmaApplication : Application() {

    lateinit var appComponent: AppComponent

    /** Told when the whole app goes to the background and comes back (the unlock screen rests on it). */
    @Inject
    lateinit var applicationObserver: ApplicationObserver

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)
        appComponent = MagmaComponent(this)
        appComponent.injectApplication(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)
    }
}
