/*
 * Zip step for RetryWithDelay: with maxRetries 3, counts 0 to 2 pass and count 3 rethrows the
 * paired error.
 */
package app.util.rx

import io.reactivex.rxjava3.functions.BiFunction

class RetryDelayFunction<T1, T2, R> constructor(val owner: RetryWithDelay<T1, T2>) : BiFunction<Throwable, Long, Unit> {
    @Throws(Exception::class)
    override fun apply(throwable: Throwable, count: Long) {
        if (count >= owner.maxRetries) {
            throw throwable
        }
    }
}
