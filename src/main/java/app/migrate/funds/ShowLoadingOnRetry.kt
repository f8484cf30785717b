/*
 * Calls showLoading, disabling confirm while the transfer request runs.
 */
package app.migrate.funds

class ShowLoadingOnRetry(private val fragment: MigrateFundsConfirmFragment) : () -> Unit {
	override fun invoke() {
		fragment.showLoading()
	}
}
