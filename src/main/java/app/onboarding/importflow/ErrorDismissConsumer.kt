/*
 * Error subscriber of doCheckXtzHasBalance; on failure the callback is never called.
 */
package app.onboarding.importflow

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorDismissConsumer(private val importModel: ImportViewModel) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        importModel.hideProgress()
    }
}
