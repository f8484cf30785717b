/*
 * Responds to each change of the entered amount by validating it against an exchange pool and
 * pricing it in the destination token, then pushing the result to the amount view. A zero amount
 * is answered at once with formatted zeros, while any other amount goes through the view model's
 * swap quote and ExchangeMapper. The quoted value is then expanded by AmountMapper and combined by
 * RateCombiner, and the outcome reaches ValidationHandler through ActionConsumer. Failures are
 * published by ErrorLogger.
 */
package app.exchange.amount

import app.exchange.amount.Validation.BaseValidation
import app.model.token.FATokenInfo
import app.util.addTo
import app.util.asSubscribable
import app.util.formatCurrency
import app.util.isFaToken
import app.util.isTezos
import app.balance.CoinBalance
import app.balance.TokenBalance
import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * Validates the entered amount and converts it to the destination token, updating the view with the result.
 */
internal class AmountChangeListener(private val fragment: ExchangeAmountFragment) : (BigDecimal) -> Unit {
    override fun invoke(amount: BigDecimal) {
        val viewModel = fragment.viewModel
        // Nothing is validated, quoted or shown while the view model reports that no exchange is
        // possible.
        if (!viewModel.canExchange()) return

        // The pool of the FA token side of the exchange
        val pool = when {
            // The pool is taken from the destination token's exchange when the source is an FA
            // token, and from the source token's exchange otherwise. It is null whenever that
            // exchange is not an FATokenInfo.
            isFaToken(viewModel.fromToken.token) -> (viewModel.toToken.exchange as? FATokenInfo)?.dexterBalance
            else -> (viewModel.fromToken.exchange as? FATokenInfo)?.dexterBalance
        }

        // With no pool, the validation falls back to BaseValidation(false) instead of calling
        // validateAmount.
        val validation =
            pool?.let { p -> viewModel.validateAmount(amount, viewModel.fromValidations, viewModel.fromToken, p) }
                ?: BaseValidation(false)


        val conversion = when {
            // compareTo is used so that any scale of zero counts, since
            // BigDecimal("0.00").equals(ZERO) is false but compareTo returns 0.
            amount.compareTo(BigDecimal.ZERO) == 0 -> {
                Single.just(
                    Triple(
                        viewModel.formatAmount(BigDecimal.ZERO, viewModel.toToken.token),
                        formatCurrency(
                            BigDecimal.ZERO,
                            viewModel.settings
                        ),
                        viewModel.validateBalance(amount)
                    )
                )
            }
            else -> viewModel.calculationsUseCase.quoteSwap(
                viewModel.fromToken,
                viewModel.toToken,
                if (viewModel.fromToken.token.isTezos()) CoinBalance(Mutez.fromDecimal(amount)) else TokenBalance(amount, viewModel.fromToken.token.decimals)
            )
                .map(ExchangeMapper(viewModel))
        }
        // The RxJava bi-selector flat map passes the conversion's value to AmountMapper to get a
        // second Single, then lets RateCombiner merge both values.
        val obs = io.reactivex.rxjava3.internal.operators.single.SingleFlatMapBiSelector(conversion, AmountMapper(viewModel, amount), RateCombiner(viewModel, amount, validation))
        val disposable =
            obs.asSubscribable().subscribe(
                ActionConsumer(ValidationHandler(fragment)),
                ErrorLogger(viewModel)
            )
        // Every amount change adds one more subscription to the view model's shared disposables.
        disposable.addTo(viewModel.disposables)
    }
}
