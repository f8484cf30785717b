package app.delegate

class HideProgressOnError(private val fragment: DelegateListFragment) : (Throwable) -> Unit, () -> Unit {
    /**
     * The error itself is dropped and only the loading indicator is hidden.
     */
    override fun invoke(p1: Throwable) {
        fragment.hideLoading()
    }

    /**
     * With no current baker there is nothing to wait for: the buttons are enabled again.
     */
    override fun invoke() {
        fragment.hideLoading()
    }
}
