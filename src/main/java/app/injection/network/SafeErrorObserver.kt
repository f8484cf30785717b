package app.injection.network

import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.model.TezosError as Operation
import e.c.a.b.d

/**
 * ErrorObserver that passes values to [disposable] while it is not disposed,
 * and forwards errors to it before invoking [onError].
 */
class SafeErrorObserver(
    val disposable: d<Any?>?,
    val onError: (Operation) -> Unit
) : ErrorObserver<Any?> {

    override fun onSuccess(value: Any?) {
        if (disposable != null && !disposable.c()) {
            disposable.d(value)
        }
    }

    /**
     * The value is forwarded to disposable only when it is non-null and c() is false.
     */
    override fun onError(error: Operation) {
        if (disposable != null && !disposable.c()) {
            disposable.e(error)
        }
        // onError runs for every error, whether or not it was forwarded to disposable.
        onError.invoke(error)
    }
}
