/*
 * Turns a failed import into an analytics event and a Failure result on RecoveryViewModel. The
 * event message is chosen by the kind of error, falling back to a type or class name and finally
 * to "ERROR". For example, an IllegalStateException without a message reports
 * java.lang.IllegalStateException.
 */
package app.recovery.importflow

import e.a.a.b.a.analytics.ActionEvent
import app.error.AppError
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer
import io.calvinor.kotlintezos.model.TezosError as Operation

class RecoveryErrorConsumer<T>(private val viewModel: RecoveryViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val analyticsMessage = when (t) {
            is AppError -> t.exception?.message ?: t.type.name
            is Operation -> {
                if (!t.errors.isNullOrEmpty()) {
                    t.errors?.get(0)?.message ?: "ERROR"
                } else {
                    t.cause?.message ?: t.type.name
                }
            }
            is Throwable -> t.message ?: t::class.java.name
            else -> null
        } ?: "ERROR"
        viewModel.analytic.trackAction(ActionEvent.ONB_RECOVERY_ENTRY_FAILED, analyticsMessage)
        viewModel._result.value = Resource.Failure(t)
    }
}
