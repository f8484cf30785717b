/*
 * Shows a warning screen about a trade's price impact. create stores the impact and level in the
 * arguments, and onAttach reads them back and takes the host context as Listener. onViewCreated
 * fills in the title, percentage and info text, picks the app-bar behaviour from the level and
 * wires the two buttons. Button clicks go through NavigationConsumer, which calls the listener's
 * onContinue or onBacktrack. For BIG_WARNING, ToolbarStateHandler drives the collapse through this
 * fragment's binding.
 */
package app.exchange.options

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.activityresult.ViewModelFragment
import app.model.operation.ImpactLevel
import app.ui.binding.ConfirmationDetailsBinding
import app.ui.widget.AppBarStateListener
import app.ui.widget.CollapsingTitleListener
import app.util.addTo
import app.util.formatPercent
import app.util.throttleClick
import app.util.visible
import app.util.rx.ToolbarHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import unnamed.NavigationConsumer

/**
 * Show a warning on price impact
 */
class PriceImpactWarningFragment : ViewModelFragment(R.layout.fragment_price_impact_warning) {

    /**
     * Null until onAttach reads it from the arguments; onViewCreated needs it set by then.
     */
    private var priceImpact: Double? = null
    /**
     * Kept as the level when the arguments carry no level string.
     */
    private var impactLevel = ImpactLevel.NOTICE
    /**
     * Public so NavigationConsumer can reach it; onAttach sets it to null when the host context
     * does not implement Listener, and button clicks then do nothing.
     */
    var listener: Listener? = null

    /**
     * Public so ToolbarStateHandler can reach the views; valid only while the fragment's view
     * exists.
     */
    val binding: ConfirmationDetailsBinding by viewBinding(PriceImpactBindingFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments throw IllegalStateException. An absent impact key reads as 0.0, and an
        // unknown level name makes valueOf throw IllegalArgumentException.
        arguments?.let {
            priceImpact = it.getDouble(ARG_PRICE_IMPACT)
            impactLevel = it.getString(ARG_IMPACT_LEVEL)?.let { level -> ImpactLevel.valueOf(level) }
                ?: impactLevel
        } ?: throw IllegalStateException("Screen needs an ARG_PRICE_IMPACT argument")

        listener = context as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ToolbarHelper.setupToolbar(this, binding.appBarContainer.toolbar, true)

        // BIG_WARNING gets a fixed-height app bar with a scrim and title switching by state; every
        // other level uses the collapsing-title listener.
        val bigWarning = impactLevel == ImpactLevel.BIG_WARNING
        val title = getString(impactLevel.title)
        binding.appBarContainer.expandedTitle.apply {
            text = title
        }
        if (bigWarning) {
            // Show scrim
            binding.appBarContainer.scrim.visible()
            // Fixed height for the app bar
            CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimension(R.dimen.exchange_price_impact_warning_bar_height).toInt()
            ).apply {
                binding.appBarContainer.appBar.layoutParams = this
            }
            // When collapsed, ToolbarStateHandler hides the scrim and the expanded title and moves
            // the title into the toolbar; expanding reverses this.
            binding.appBarContainer.appBar.addOnOffsetChangedListener(
                AppBarStateListener(
                    onStateChanged = ToolbarStateHandler(
                        fragment = this,
                        title = title
                    )
                )
            )
        } else {
            binding.appBarContainer.appBar.addOnOffsetChangedListener(
                CollapsingTitleListener(
                    expandedTitleView = binding.appBarContainer.expandedTitle,
                    toolbarView = binding.appBarContainer.toolbar,
                    toolbarTitle = title
                )
            )
        }
        // onAttach runs before the view is created and sets this from the arguments; the !! throws
        // only if it is still null.
        val safeImpact = priceImpact!!
        binding.priceImpactSection.setValues(formatPercent(safeImpact))
        binding.infoText.setText(impactLevel.info)

        // Clicks are throttled, and each subscription is added to disposables, which sets its
        // lifetime.
        binding.actionNext
            .throttleClick()
            .subscribe(
                NavigationConsumer<View>(0, this)
            ).addTo(disposables)
        // Mode 1 makes NavigationConsumer call onBacktrack, while the next button uses mode 0 for
        // onContinue.
        binding.actionSecondary
            .throttleClick()
            .subscribe(
                NavigationConsumer<View>(1, this)
            ).addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host context to receive the user's choice from this screen.
     */
    interface Listener {
        fun onContinue()
        fun onBacktrack()
    }

    companion object {
        /**
         * Direct access to fragment creation
         */
        fun create(priceImapct: Double, level: ImpactLevel): PriceImpactWarningFragment {
            // The level is stored by enum name so onAttach can restore it with valueOf.
            val fragment = PriceImpactWarningFragment()
            val args = Bundle()
            args.putDouble(ARG_PRICE_IMPACT, priceImapct)
            args.putString(ARG_IMPACT_LEVEL, level.name)
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * create and onAttach must use these same keys to write and read the arguments.
 */
private const val ARG_PRICE_IMPACT = "args.price_impact"
private const val ARG_IMPACT_LEVEL = "args.price_impact.info"
