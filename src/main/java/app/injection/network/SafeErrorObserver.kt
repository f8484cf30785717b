package app.injection.network

import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.model.TezosError as Operation
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * ErrorObserver that passes values to [disposable] while it is not disposed,
 * and forwards errors to it before invoking [onError].
 * A success without a value fails [disposable] with NoSuchElementException.
 */
class SafeErrorObserver(
    val disposable: SingleEmitter<Any>?,
    val onError: (Operation) -> Unit
) : ErrorObserver<Any?> {

    override fun onSuccess(value: Any?) {
        if (disposable != null && !disposable.isDisposed && value != null) {
            disposable.onSuccess(value)
        } else if (disposable != null && !disposable.isDisposed) {
            disposable.onError(NoSuchElementException("The call succeeded without a value"))
        }
    }

    /**
     * The error is forwarded to disposable only when it is non-null and not disposed.
     */
    override fun onError(error: Operation) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.onError(error)
        }
        // onError runs for every error, whether or not it was forwarded to disposable.
        onError.invoke(error)
    }
}
