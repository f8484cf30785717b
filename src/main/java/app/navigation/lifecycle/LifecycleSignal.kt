package app.navigation.lifecycle

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Propagates a signal based on App lifecycle state
 */
class LifecycleSignal {
    private val eventProcessor: PublishProcessor<LifecycleEvent> = PublishProcessor.create()
    /**
     * Slow subscribers receive only the newest event; older pending ones are dropped.
     */
    val events: Flowable<LifecycleEvent> = eventProcessor.onBackpressureLatest()
    var isActive: Boolean = true

    /**
     * Called when a screen resumes: sends COME_FROM_BACKGROUND once after the app went to the
     * background (and on the first resume).
     */
    fun comeFromBackground() {
        if (isActive) {
            isActive = false
            eventProcessor.onNext(LifecycleEvent.COME_FROM_BACKGROUND)
        }
    }
}
