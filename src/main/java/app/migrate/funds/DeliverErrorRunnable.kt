/*
 * Passes an error to the fragment's listener when run, if a listener is set.
 */
package app.migrate.funds

class DeliverErrorRunnable(private val fragment: CreateWalletFragment,
                           private val error: Throwable) : Runnable {
    override fun run() {
        fragment.listener?.onMigrationError(error)
    }

}
