/*
 * Results pushed into processor reach subscribers of stream, buffered when they fall behind;
 * earlier results are not replayed to later subscribers.
 */
package app.permissions

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Stores the Permissions results
 */
class PermissionsDelegate {

    val processor: PublishProcessor<PermissionsRequestBundle> = PublishProcessor.create()
    val stream: Flowable<PermissionsRequestBundle> = processor.onBackpressureBuffer()
}
