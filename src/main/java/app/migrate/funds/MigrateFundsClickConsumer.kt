/*
 * Starts the funds transfer when confirm is clicked. It marks the message result as loading, loads
 * the wallet and flat-maps it through the transfer function to a hash string. It then reports
 * success or failure through the message consumers.
 */
package app.migrate.funds

import android.view.View
import app.error.AppError
import app.error.ErrorType
import app.model.Resource
import app.wallet.migration.TransferAmountChecker as TransferFundsFunction
import app.util.addTo
import app.util.applySchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class MigrateFundsClickConsumer(private val fragment: MigrateFundsConfirmFragment) : Consumer<View> {
	override fun accept(view: View) {
		with(fragment.viewModel) {
			messageResult.value = Resource.Loading()
			val address = migrateFundsUseCase.walletLocalSource.getNewWallet()?.address
			// When a new wallet address exists, fees must already be set before the click, or the
			// !! throws NullPointerException.
			val transfer: Single<String> = if (address != null) {
				migrateFundsUseCase.walletLocalSource.getWalletSingle()
						.flatMap(TransferFundsFunction(address, migrateFundsUseCase, fees!!))
			} else {
				Single.error(AppError(ErrorType.NO_WALLET))
			}
			transfer.applySchedulers().subscribe(MessageConsumer(this),
					MessageErrorConsumer(this)).addTo(disposables)
		}
	}
}
