/*
 * Ties the app's start and stop lifecycle events to loading and releasing a script context owned
 * by SwapQuoter. Both jobs are wrapped as Single callables on RxJava's single-thread scheduler, so
 * a load and a release run one at a time in the order the events arrive. Results and errors go to
 * empty consumers and are dropped. On stop it also sets the LifecycleSignal active flag.
 */
package io.calvinor.smartwallet.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.analytics.AnalyticsDelegate
import app.delegation.ScriptLoadCallable
import app.delegation.ScriptReleaseCallable
import app.delegation.SwapQuoter
import app.navigation.lifecycle.LifecycleSignal

/**
 * To be notified when the Application is in the background (stop) and foreground (start)
 */
class ApplicationObserver(
    private val backgroundDelegate: LifecycleSignal,
    private val dexterCalculationsUseCase: SwapQuoter,
    private val analyticsTracker: AnalyticsDelegate
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // Runs on Schedulers.single(), so this release cannot overlap a load queued by
        // onForeground.
        SingleFromCallable(ScriptReleaseCallable(dexterCalculationsUseCase))
            .subscribeOn(Schedulers.single())
            .subscribe(ContextClosedConsumer, ContextCloseErrorConsumer)

        // Set as soon as the release is queued, without waiting for it to finish.
        backgroundDelegate.isActive = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        SingleFromCallable(ScriptLoadCallable(dexterCalculationsUseCase))
            .subscribeOn(Schedulers.single())
            .subscribe(FileLoadedConsumer, FileLoadErrorConsumer)
    }

    /**
     * Supplying error consumers, even empty ones, keeps RxJava from sending failures to its global
     * error handler.
     */
    private object ContextClosedConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    private object ContextCloseErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object FileLoadedConsumer : Consumer<Unit> {
        override fun accept(t: Unit) {
        }
    }

    private object FileLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
