/*
 * Shows the confirm fragment's spinner and disables its confirm button.
 */
package app.migrate.funds

class ShowLoadingOnClick(private val fragment: MigrateFundsConfirmFragment) : () -> Unit {
	override fun invoke() {
		fragment.showLoading()
	}
}
