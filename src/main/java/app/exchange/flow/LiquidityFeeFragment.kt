/*
 * Screen that shows a liquidity fee and its value in currency. Both strings are read from the
 * fragment arguments in onAttach, so they are already set when onViewCreated puts them into the
 * fees section. The view also gets a collapsing toolbar title and an info button that opens the
 * fee explanation. The fragment is injected in onCreate.
 */
package app.exchange.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import app.activityresult.ViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.widget.CollapsingTitleListener
import app.util.addTo
import app.util.inject
import app.util.throttleClicks
import app.util.rx.setupToolbar
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.internal.functions.Functions

class LiquidityFeeFragment : ViewModelFragment(R.layout.fragment_liquidity_detail) {

    /**
     * The binding is created lazily through LiquidityFeeBinder, so it can only be used once the
     * fragment's view exists.
     */
    private val binding by viewBinding(LiquidityFeeBinder())

    private lateinit var liquidityFee: String
    private lateinit var liquidityFeeInCurrency: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer.toolbar, true)
        val title = getString(R.string.liquidity_fees_title)
        binding.appBarContainer.expandedTitle.text = title
        binding.appBarContainer.appBar.addOnOffsetChangedListener(
            CollapsingTitleListener(
                binding.appBarContainer.expandedTitle,
                binding.appBarContainer.toolbar, title
            )
        )

        // Clicks are throttled, and the subscription is tied to disposables. Errors go to the
        // default missing-error handler.
        binding.infoButton.throttleClicks()
            .subscribe(InfoClickListener(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .addTo(disposables)

        binding.feesSection.setValues(liquidityFee, liquidityFeeInCurrency)
    }

    override fun onCleanup() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the arguments or either key are missing, the screen stops with IllegalStateException
        // instead of leaving the lateinit fields unset.
        arguments?.let {
            liquidityFee = it.getString(ARG_LIQUIDITY_FEE)
                ?: throw IllegalStateException("Screen needs an ARG_LIQUIDITY_FEE argument")
            liquidityFeeInCurrency = it.getString(ARG_LIQUIDITY_FEE_CURRENCY)
                ?: throw IllegalStateException("Screen needs an ARG_LIQUIDITY_FEE_CURRENCY argument")
        }
                ?: throw IllegalStateException("Screen needs an ARG_LIQUIDITY_FEE argument")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    companion object {
        const val ARG_LIQUIDITY_FEE = "arg.fee.liquidity"
        const val ARG_LIQUIDITY_FEE_CURRENCY = "arg.fee.liquidity.currency"
    }
}
