/*
 * Fills the confirmation screen once the view model delivers the computed amounts and fees. It
 * hides loading and has the fragment build the full layout. It then makes the confirm button start
 * the send and the fee row report the fee bundle to the listener.
 */
package app.send.confirmation

import app.util.addTo
import app.util.clicks

class ResultObserver(val fragment: SendConfirmationFragment) : (ConfirmationForView) -> Unit {

    override fun invoke(result: ConfirmationForView) {
        fragment.hideLoading()
        // This must run before the bindings below, because setupFullView creates
        // confirmViewBinding, which is null until then and would leave every field below unfilled.
        fragment.setupFullView()
        fragment.confirmViewBinding?.buttonContainer?.actionNext.clicks().subscribe(SendClickListener(fragment))
            .addTo(fragment.disposables)
        fragment.confirmViewBinding?.apply {
            buttonContainer.actionNext.isEnabled = true
            feeSection.toSection.setValues(result.amountInTez, result.amountInCurrency)
            feeSection.fromSection.setValues(result.totalFeesFormatted, result.fees.totalFeesInCurrency)

            feeSection.fromSection?.let {
                it.makeClickable().subscribe(ErrorActionListener(this@ResultObserver, result))
                    .addTo(fragment.disposables)
            }

            feeSection.feeSection.setValues(result.total, result.totalInUsd)
            recipient.text = result.addressTo
        }
    }
}
