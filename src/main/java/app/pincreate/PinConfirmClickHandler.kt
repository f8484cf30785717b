package app.pincreate

/**
 * Click handler for the next button in the PIN create screen
 */
class PinConfirmClickHandler<T : Any>(private val fragment: PinVerifyFragment) : io.reactivex.rxjava3.functions.Consumer<T> {

    /**
     * Reads the field text at click time, not a value captured when subscribing.
     */
    override fun accept(t: T) {
        fragment.pinListener?.onPinConfirmed(fragment.binding.pinContainer.pinInput.text.toString())
    }
}
