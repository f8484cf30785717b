/*
 * Passes a transaction hash to the confirm fragment's listener, if set.
 */
package app.migrate.funds

class ForwardTransactionHashAction(private val fragment: MigrateFundsConfirmFragment) : (String) -> Unit {
	override fun invoke(hash: String) {
		fragment.listener?.onTransactionHash(hash)
	}
}
