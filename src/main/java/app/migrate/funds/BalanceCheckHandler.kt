/*
 * Hides the loading view, then turns each transfer case into one listener call. Only the no-XTZ
 * case passes the needed amount onward.
 */
package app.migrate.funds

class BalanceCheckHandler(private val fragment: CreateWalletFragment) : (BalanceCheckForView) -> Unit {
    override fun invoke(balance: BalanceCheckForView) {
        fragment.hideLoading()
        when (balance.transferFundsType) {
            TransferFundsType.NO_TRANSFER -> fragment.listener?.onMigrationDone()
            TransferFundsType.SHOULD_TRANSFER -> fragment.listener?.onCancel()
            TransferFundsType.NO_XTZ_BALANCE -> fragment.listener?.onFeesSelected(balance.neededXTZ)
        }
    }
}
