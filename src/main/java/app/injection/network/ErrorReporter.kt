package app.injection.network

import app.analytics.AnalyticsDelegate
import app.error.AppError
import app.error.ErrorType
import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.model.TezosError as Operation
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import unnamed.ForwardingLambda

/**
 * Reports errors to analytics and bridges [ErrorObserver] callbacks into Single emitters.
 */
class ErrorReporter(val analyticsDelegate: AnalyticsDelegate) {

    /** The analytics log, under the names its callers use. */
    val logger: AnalyticsDelegate
        get() = analyticsDelegate
    val analyticsTracker: AnalyticsDelegate
        get() = analyticsDelegate

    fun logError(error: Operation, type: OperationType) {
        if (error.errors.isNullOrEmpty()) {
            analyticsDelegate.reportError(error, type)
        }
    }

    fun report(error: Operation, type: OperationType) = logError(error, type)

    fun reportError(type: OperationType, error: Operation) = logError(error, type)

    /**
     * An observer for [emitter] whose failures are logged under [type].
     */
    fun <T : Any> createErrorObserver(emitter: SingleEmitter<T>?, type: OperationType): ErrorObserver<T> =
        createErrorObserver(emitter, ForwardingLambda(0, this, type))

    fun <T : Any> createCallback(emitter: SingleEmitter<T>?, type: OperationType): ErrorObserver<T> =
        createErrorObserver(emitter, type)

    fun <T : Any> callbackFor(emitter: SingleEmitter<T>?, reportError: (Operation) -> Unit): ErrorObserver<T> =
        createErrorObserver(emitter, reportError)

    /**
     * A null emitter is allowed. Results are then dropped, but errors still reach reportError.
     */
    fun <T : Any> createErrorObserver(
        emitter: SingleEmitter<T>?,
        reportError: (Operation) -> Unit
    ): ErrorObserver<T> {
        return DisposableErrorObserver(emitter, reportError)
    }

    /**
     * Passes a call's value to [emitter] and completes it; a null value completes it empty.
     * Failures are logged under [type] and end [emitter] with the error.
     */
    fun <T : Any> sendEvent(emitter: ObservableEmitter<T>, type: OperationType): ErrorObserver<T> =
        object : ErrorObserver<T> {
            override fun onSuccess(value: T) {
                if (emitter.isDisposed) return
                // The SDK passes null for an absent value (no delegate).
                if ((value as T?) != null) emitter.onNext(value)
                emitter.onComplete()
            }

            override fun onError(error: Operation) {
                logError(error, type)
                emitter.tryOnError(error)
            }
        }

    /**
     * ErrorObserver that completes [emitter] on success, failing it with EMPTY_DATA on a null value,
     * and passes failures to [reportError] before forwarding them to [emitter].
     * Nothing is sent to a disposed [emitter].
     */
    private class DisposableErrorObserver<T : Any>(
        private val emitter: SingleEmitter<T>?,
        private val reportError: (Operation) -> Unit
    ) : ErrorObserver<T> {

        override fun onSuccess(amount: T) {
            if (emitter != null && !emitter.isDisposed) {
                // A null success value is turned into an EMPTY_DATA error instead of being
                // emitted.
                if (amount == null) {
                    emitter.onError(AppError(ErrorType.EMPTY_DATA))
                } else {
                    emitter.onSuccess(amount)
                }
            }
        }

        override fun onError(e: Operation) {
            // The error is reported before the disposal check, so it is reported even after the
            // subscriber has gone.
            reportError(e)
            if (emitter != null && !emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }
}
