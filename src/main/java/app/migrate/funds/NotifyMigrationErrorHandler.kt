/*
 * Hides loading, then reports a summary-stage error to the listener.
 */
package app.migrate.funds

class NotifyMigrationErrorHandler(private val fragment: MigrateFundsConfirmFragment) : (Throwable) -> Unit {
	override fun invoke(error: Throwable) {
		fragment.hideLoading()
		fragment.listener?.onMigrationError(error)
	}
}
