/*
 * A no-argument callback whose invocation runs the supplied onDone function.
 */
package app.ui.widget

import io.reactivex.rxjava3.disposables.CompositeDisposable

class AddressValidationAction(
    private val isValidAddress: (String) -> Boolean,
    private val isOwnAddress: (String) -> Boolean,
    private val onValid: (String) -> Unit,
    private val onInvalid: (String) -> Unit,
    disposables: CompositeDisposable,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
