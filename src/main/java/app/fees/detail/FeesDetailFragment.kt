/*
 * Shows a screen that breaks an operation's fees into baker, allocation, burn, reveal and total
 * rows, each giving the amount formatted with the token symbol alongside its in-currency value.
 * The fee bundle is read from the fragment arguments in onAttach, kept in feesArgs, and rendered
 * in onViewCreated, so onAttach must run before the view is built. Tapping the info view pushes
 * the fees modal through FeesDetailClickConsumer, and that subscription is added to disposables.
 */
package app.fees.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionInflater
import app.activityresult.ViewModelFragment
import io.calvinor.smartwallet.databinding.FragmentFeesDetailBinding
import app.model.operation.OperationFeesBundle
import app.util.addTo
import app.util.clicks
import app.util.formatAmount as formatFee
import app.util.show
import app.util.rx.setupToolbar
import app.injection.network.XtzTokenHolder
import app.ui.widget.CollapsingTitleListener
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R

class FeesDetailFragment : ViewModelFragment(R.layout.fragment_fees_detail) {

    private val binding by viewBinding(FragmentFeesDetailBinding::bind)

    private var feesArgs: OperationFeesBundle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle under the key "args.fees" fails fast with IllegalStateException, so the
        // screen cannot attach without its fee data.
        feesArgs = arguments?.getParcelable<OperationFeesBundle>("args.fees")
            ?: throw IllegalStateException("Screen needs an ARG_FEES argument")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition is inflated from the slide_right resource here, before the view
        // exists.
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_right)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar
        setupToolbar(binding.appBarContainer.toolbar, true)

        // Title bar
        val title = getString(R.string.fees_detail_title)
        binding.appBarContainer.expandedTitle.text = title
        binding.appBarContainer.appBar.addOnOffsetChangedListener(
            CollapsingTitleListener(
                binding.appBarContainer.expandedTitle,
                binding.appBarContainer.toolbar,
                title
            )
        )

        // Clicks
        binding.feesInfo.clicks()
            .subscribe(FeesDetailClickConsumer(this))
            .addTo(disposables)

        // The non-null assertion relies on onAttach having set feesArgs, since onAttach either
        // assigns it or throws.
        val args = feesArgs!!
        binding.bakerSection.setValues(
            args.bakerFee.formatFee(XtzTokenHolder.token.symbol),
            args.bakerFeeInCurrency
        )
        // Optional fee rows are filled and shown only when their fee is non-null; otherwise they
        // keep whatever visibility the layout gives them.
        args.allocationFee?.let {
            binding.allocationSection.setValues(
                it.formatFee(XtzTokenHolder.token.symbol),
                args.allocationFeeInCurrency
            )
            binding.allocationSection.show()
        }
        args.burnFee?.let {
            binding.burnSection.setValues(
                it.formatFee(XtzTokenHolder.token.symbol),
                args.burnFeeInCurrency
            )
            binding.burnSection.show()
        }
        args.revealFee?.let {
            binding.revealSection.setValues(
                it.formatFee(XtzTokenHolder.token.symbol),
                args.revealFeeInCurrency
            )
            binding.revealSection.show()
        }
        binding.totalFeesSection.setValues(
            args.totalFees.formatFee(XtzTokenHolder.token.symbol),
            args.totalFeesInCurrency
        )
    }

    override fun onCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
