/*
 * Map step for RetryWithDelay: it rethrows errors that owner.shouldRetry rejects, which stops
 * retrying, and returns the others unchanged.
 */
package app.util.rx

import io.reactivex.rxjava3.functions.Function

class RetryOnError<T, R> constructor(val owner: RetryWithDelay<T, R>) : Function<Throwable, Throwable> {
    @Throws(Exception::class)
    override fun apply(throwable: Throwable): Throwable {
        if (!owner.shouldRetry(throwable)) {
            throw throwable
        }
        return throwable
    }
}
