/*
 * Drives a token swap from a SwapRequest passed in the intent extras. On first creation it picks
 * the opening screen from the request's price impact: a rejection info screen, a warning at one of
 * three levels, or the confirmation directly. It then reacts to fragment callbacks by stacking fee
 * detail screens, opening operation progress after confirmation, or finishing on listed errors.
 * The request is kept in swapRequest and saved and restored across recreation, so onBacktrack can
 * build the confirmation screen later.
 */
package io.calvinor.smartwallet.ui.exchange

import android.os.Bundle
import app.injection.network.FeeRanges
import e.a.a.b.e.swap.SwapRequest
import app.model.operation.OperationFeesBundle
import app.model.operation.ImpactLevel as WarningLevel
import app.util.addFragment
import app.wallet.main.extension.initActivity
import app.wallet.main.extension.openOperationProgress
import app.util.replaceFragment
import app.activityresult.BaseActivity
import app.ui.info.InfoFragment
import app.ui.info.InfoType
import app.delegate.OperationType
import app.exchange.flow.ExchangeConfirmationFragment
import app.exchange.flow.LiquidityFeeFragment
import app.exchange.options.PriceImpactWarningFragment
import app.fees.detail.FeesDetailFragment
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.base.info.InfoView
import java.math.RoundingMode

/**
 * Handles the exchange flow from:
 * 1. Warning by price impact
 * 2. Exchange confirmation
 * 3. Opening progress (meanwhile allows you to see fees)
 * 4. Results
 */
class ExchangeActivity : BaseActivity(R.layout.activity_fragment),
    PriceImpactWarningFragment.Listener,
    ExchangeConfirmationFragment.Listener,
    InfoView.ActionCallbacks{

    private var swapRequest: SwapRequest? = null

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        initActivity()

        val extras = this.intent.extras
        if (extras != null) {
            // A missing extras bundle or a missing request both throw IllegalStateException, so
            // the activity cannot run without ARG_SWAP_FIELDS.
            swapRequest = extras.getParcelable<SwapRequest>(ARG_SWAP_FIELDS)
                ?: throw IllegalStateException("ExchangeActivity needs an ARG_SWAP_FIELDS argument")

            // The first screen is chosen only on fresh creation. After recreation, the restored
            // fragment stays in place.
            if (instance == null) {
                val request = swapRequest!!
                // Warn by price impact before the confirmation screen
                val priceImpactPercent = request.priceImpact
                    .setScale(4, RoundingMode.HALF_UP).toDouble()

                // priceImpact is rounded to 4 decimals with HALF_UP before comparing, so 0.12345
                // becomes 0.1235. At 0.5 or above, the swap is refused with an info screen. Below
                // that, the ranges are checked from high to low, the first match wins, and a value
                // in none of them goes straight to confirmation.
                val fragment = if (priceImpactPercent >= 0.5) {
                    InfoFragment.newInstance(InfoType.EXCHANGE_INVALID_PRICE_IMPACT)
                } else if (FeeRanges.highFeeRange.contains(priceImpactPercent)) {
                    // The warning screen receives request.priceImpactPercent, which is a different
                    // field from the rounded priceImpact used for the range checks.
                    PriceImpactWarningFragment.create(
                        request.priceImpactPercent,
                        WarningLevel.BIG_WARNING
                    )
                } else if (FeeRanges.mediumFeeRange.contains(priceImpactPercent)) {
                    PriceImpactWarningFragment.create(
                        request.priceImpactPercent,
                        WarningLevel.WARNING
                    )
                } else if (FeeRanges.lowFeeRange.contains(priceImpactPercent)) {
                    PriceImpactWarningFragment.create(
                        request.priceImpactPercent,
                        WarningLevel.NOTICE
                    )
                } else {
                    ExchangeConfirmationFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(ARG_SWAP_FIELDS, request)
                        }
                    }
                }

                replaceFragment(
                    fragment,
                    R.id.container_fragment
                )
            }
        } else {
            throw IllegalStateException("ExchangeActivity needs an ARG_SWAP_FIELDS argument")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restores the request so that onBacktrack still has it after the activity is recreated.
        swapRequest = savedInstanceState.getParcelable(ARG_SWAP_FIELDS)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(ARG_SWAP_FIELDS, swapRequest)
        super.onSaveInstanceState(outState)
    }

    override fun onContinue() {
        finishAfterTransition()
    }

    /**
     * Start the operation and open OperationProgress
     */
    override fun onExchangeConfirmed(
        operationHash: String,
        fromToken: String,
        toToken: String
    ) {
        // The progress title is formatted from exc_progress_title with the source and target token
        // names.
        openOperationProgress(
            OperationType.EXCHANGE,
            operationHash,
            getString(
                R.string.exc_progress_title, fromToken, toToken
            )
        )
    }

    override fun onRateInfoClick(liquidityFee: String, inCurrency: String) {
        // Fee explanations are added on top of the current screen, so back returns to it.
        addFragment(
            LiquidityFeeFragment().apply {
                arguments = Bundle().apply {
                    putString("arg.fee.liquidity", liquidityFee)
                    putString("arg.fee.liquidity.currency", inCurrency)
                }
            }, R.id.container_fragment
        )
    }

    override fun onFeesDetailClick(fees: OperationFeesBundle) {
        this.addFragment(
            FeesDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("args.fees", fees)
                }
            }, R.id.container_fragment
        )
    }

    override fun onPrimaryActionClick(infoType: InfoType) {
        // Do nothing
    }

    /**
     * Buttons: Close or Back finish the activity.
     */
    override fun onSecondaryActionClick(infoType: InfoType) {
        // The listed error screens close the activity. Any other type, including
        // OPERATION_SKIPPED, is ignored here.
        when (infoType) {
            InfoType.OPERATION_FAIL,
            InfoType.EXCHANGE_CONFIRMATION_ERROR,
            InfoType.EXCHANGE_ERROR_OVERFLOW,
            InfoType.EXCHANGE_ERROR_PARAMETER,
            InfoType.EXCHANGE_ERROR_MIN_TEZOS_AMOUNT_FIELD,
            InfoType.EXCHANGE_INVALID_PRICE_IMPACT -> {
                finishAfterTransition()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Open the confirmation screen <ExchangeConfirmationFragment>
     */
    override fun onBacktrack() {
        // Needs swapRequest from onCreate or restored state. The confirmation is added over the
        // warning screen, so back returns to the warning.
        val request = swapRequest!!
        this.addFragment(
            ExchangeConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SWAP_FIELDS, request)
                }

            }, R.id.container_fragment
        )
    }

    companion object {
        /**
         * The same key is used for the intent extra, the confirmation fragment's arguments and the
         * saved state.
         */
        const val ARG_SWAP_FIELDS = "arg.swap.fields"
    }
}
