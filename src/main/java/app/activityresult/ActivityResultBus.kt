/*
 * Results sent to processor reach only current resultStream subscribers; a slow subscriber sees
 * just the latest.
 */
package app.activityresult

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class ActivityResultBus {
    val processor: PublishProcessor<ActivityResult> = PublishProcessor.create()
    var resultStream: Flowable<ActivityResult> = processor.onBackpressureLatest().share()
}
