/*
 * Forwards an error, which may be null, to the fragment's listener when one is set.
 */
package app.operation.progress

class SendErrorHandler(
    private val fragment: OperationProgressFragment
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        fragment.listener?.let {
            it.onError(error)
        }
    }

}
