package app.util.rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.flowable.FlowableZip
import org.reactivestreams.Publisher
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
    Function<Flowable<Throwable>, Publisher<*>> {

    @Throws(Exception::class)
    override fun apply(ob: Flowable<Throwable>): Publisher<*> {
        // Errors that should not be retried are rethrown here
        val errors: Flowable<Throwable> = ob.map(RetryOnError(this))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // One count per error; the delay itself is applied after pairing, with a negative delay clamped to zero.
        val interval = Flowable.rangeLong(0L, Long.MAX_VALUE)
        // The type arguments must match those of this instance.
        val zipper = io.reactivex.rxjava3.internal.functions.Functions.toFunction(RetryDelayFunction<T, R, Any>(this))
        val bufferSize = Flowable.bufferSize()
        val sources = arrayOf<Publisher<*>>(errors, interval)
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Pairs each error with a count, fails once the retry limit is reached, then waits before each retry
        val zipped = FlowableZip<Any, Unit>(sources, null, zipper, bufferSize, false)
        return zipped.concatMap { Flowable.timer(Math.max(0L, delayMillis), unit, scheduler) }
    }
}
