package app.migrate.funds

import app.injection.network.XtzFees
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz
import app.balance.CoinBalance
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.util.concurrent.Callable

/**
 * Sorts the holdings into a transfer path and stores it on the view model.
 */
class BalanceCheckTask(private val viewModel: TransferCheckViewModel,
                       private val holdings: List<TokenInfoBundle>) : Callable<BalanceCheckForView> {
    override fun call(): BalanceCheckForView {
        var balanceOfAllTokensInXTZ = BigDecimal.ZERO
        var xtzTokenBalance = Mutez.ZERO
        holdings.forEach { token ->
            // Let´s store the XTZ balance on its own
            if (token.token.isXtz()) {
                // Assumes the XTZ holding carries a CoinBalance, or the cast throws; if several
                // holdings match, the last wins.
                xtzTokenBalance = (token.balance as CoinBalance).value
            }
            // Every token's balance is summed, XTZ included; only whether the total is above zero
            // is used.
            balanceOfAllTokensInXTZ += token.balance.toDecimal()
        }
        /**
         *  Actual balance of XTZ > Fee buffer
         *      Yes: We have enough to pay the fees from wallet
         *      No: Not enough XTZ to pay the fees
         */
        viewModel.transferType = when {
            // Empty holdings or an all-zero total give NO_TRANSFER.
            balanceOfAllTokensInXTZ > BigDecimal.ZERO -> {
                // Strictly greater: a balance equal to the buffer counts as NO_XTZ_BALANCE.
                when (xtzTokenBalance > XtzFees.xtzBuffer) {
                    true -> TransferFundsType.SHOULD_TRANSFER
                    false -> TransferFundsType.NO_XTZ_BALANCE
                }

            }
            else -> TransferFundsType.NO_TRANSFER
        }
        val neededXTZ = when (viewModel.transferType) {
            // Zero or positive here, e.g. balance 0.3 and buffer 0.5 give 0.2.
            TransferFundsType.NO_XTZ_BALANCE -> Mutez.fromDecimal(XtzFees.xtzBuffer.signedDecimalRepresentation -
                    xtzTokenBalance.signedDecimalRepresentation) // XTZ buffer - XTZ balance
            else -> Mutez.ZERO
        }
        return BalanceCheckForView(viewModel.transferType, neededXTZ)
    }
}
