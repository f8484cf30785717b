/*
 * Consumer that accepts a delegate change Result and builds a message text from it.
 */
package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Consumer

/**
 * For reporting/logging proposes
 */
object DelegateChangeLogger : Consumer<Result<TezosBaker>> {

    override fun accept(result: Result<TezosBaker>) {
        "** Delegate change to: $result"
    }
}
