/*
 * Success subscriber of doCheckXtzHasBalance: passes the match result to the callback, then calls
 * hideProgress.
 */
package app.onboarding.importflow

import io.reactivex.rxjava3.functions.Consumer

internal class BooleanCallbackConsumer(
    private val importModel: ImportViewModel,
    private val callback: (Boolean) -> Unit,
) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        callback(b)
        importModel.hideProgress()
    }
}
