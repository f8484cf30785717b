/*
 * Clears the loading state, then passes the migration error to the listener.
 */
package app.migrate.funds

class ForwardMigrationErrorAction(private val fragment: MigrateFundsConfirmFragment) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		fragment.hideLoading()
		fragment.listener?.onMigrationError(error)
	}
}
