package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Container for the stream of changes in current delegate
 */
class DelegateStream {
    val delegateProcessor = PublishProcessor.create<Result<TezosBaker>>()
    /**
     * Slow subscribers get only the newest result, and all subscribers share one upstream.
     */
    var delegateStream: Flowable<Result<TezosBaker>> = delegateProcessor
        .onBackpressureLatest()
        .share()
}
