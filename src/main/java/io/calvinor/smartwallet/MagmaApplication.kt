package io.calvinor.smartwallet

import android.app.Application
import app.di.AppComponent
import app.di.MagmaComponent
import app.rx.UndeliverableErrorHandler
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber

/**
 * The application: builds the dependency graph that screens inject themselves from, and installs
 * the Rx error handler for errors no subscriber can receive.
 */
class MagmaApplication : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        RxJavaPlugins.setErrorHandler(UndeliverableErrorHandler)
        appComponent = MagmaComponent(this)
        appComponent.injectApplication(this)
    }
}
