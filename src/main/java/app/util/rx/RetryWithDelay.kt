package app.util.rx

import e.c.a.b.c
import e.c.a.e.e_2
import e.c.a.f.e.a.g0
import e.c.a.f.e.a.o
import e.c.a.f.e.a.t
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * delayMillis is the wait before each retry, and maxRetries caps how many errors are let through
 * before failing.
 */
class RetryWithDelay<T, R>(
    val shouldRetry: (Throwable) -> Boolean,
    val delayMillis: Long,
    val maxRetries: Long
) :
    e_2<c<Throwable>, t<*>> {

    @Throws(Exception::class)
    override fun apply(ob: c<Throwable>): t<*> {
        // Errors that should not be retried are rethrown here
        val errors: c<Throwable> = ob.j(RetryOnError(this))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = e.c.a.i.a.b_3
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // A negative delay is clamped to zero, so both arguments are never below 0.
        val interval = o(Math.max(0L, delayMillis), Math.max(0L, delayMillis), unit, scheduler)
        // The type arguments must match those of this instance.
        val zipper = e.c.a.f.b.a.a_2(RetryDelayFunction<T, R, Any>(this))
        val bufferSize = c.d_3
        val sources = arrayOf<l1.b.a<*>>(errors, interval)
        e.c.a.f.b.b.a(bufferSize, "bufferSize")
        // Pairs each error with a delay tick and fails once the retry limit is reached
        val zipped = g0(sources, null, zipper, bufferSize, false)
        return t(zipped)
    }
}
