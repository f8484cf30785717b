// Stands in for the Tezos SDK (not available here): callbacks of the asynchronous SDK calls.
package io.calvinor.kotlintezos.concurrent

import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.TezosErrorType
import java.io.IOException
import java.util.concurrent.CompletionException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.function.BiConsumer

/** Receives the result of an SDK call, or its failure. */
interface ErrorObserver<T> {
    fun onSuccess(value: T)
    fun onError(error: TezosError)
}

/** The TezosError a failed future ended with (wrapping other exceptions). */
fun failureOf(error: Throwable): TezosError {
    var cause: Throwable = error
    while ((cause is CompletionException || cause is ExecutionException) && cause.cause != null) {
        cause = cause.cause!!
    }
    return when (cause) {
        is TezosError -> cause
        is IOException -> TezosError(TezosErrorType.NETWORK_ERROR, exception = cause)
        else -> TezosError(TezosErrorType.INTERNAL_ERROR, exception = cause)
    }
}

/** Hands the outcome of a future to [success] or, when it failed, to [failure]. */
open class CompletionCallback<T>(
    private val success: ErrorObserver<in T>,
    private val failure: ErrorObserver<*>
) : BiConsumer<T?, Throwable?> {
    override fun accept(value: T?, error: Throwable?) {
        if (error != null) {
            failure.onError(failureOf(error))
        } else {
            @Suppress("UNCHECKED_CAST")
            success.onSuccess(value as T)
        }
    }
}

/** Where SDK callbacks run: on the thread that completed the call. */
class CallbackExecutor private constructor() : Executor {
    override fun execute(command: Runnable) = command.run()

    companion object {
        @JvmField
        val instance: Executor = CallbackExecutor()
    }
}
