/*
 * Shows a fixed list of attributed services in a vertical list with dividers, under a toolbar that
 * has a back button. The view model is obtained in onAttach, before the view exists. The items are
 * built inline in onViewCreated, and tapping a row opens its URL through Navigator.
 */
package app.settings.attributions

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentAttributionsBinding
import app.activityresult.ViewModelFragment
import app.navigation.Navigator
import app.settings.DividerItemDecoration
import app.util.rx.setupToolbar

class AttributionsFragment : ViewModelFragment(R.layout.fragment_attributions) {

    lateinit var viewModel : AttributionsViewModel
    private val binding by viewBinding(FragmentAttributionsBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Done in onAttach so the view model exists before onViewCreated reads it.
        viewModel = viewModel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            binding.toolbar,
            isBackVisible = true
        )

        binding.list?.apply {
            setLayoutManager(LinearLayoutManager(requireActivity()))
            // A fixed size holds here because the adapter's content never changes after it is set.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(Color.WHITE))
        }
        // viewModel is set in onAttach; reading it fails fast otherwise
        viewModel
        // Five entries in display order; two share OPERATION_DATA, so the same description appears
        // twice.
        val items = arrayListOf(
            AttributionForView("Baking Bad", AttributionType.BAKER_DATA, "baking-bad.org", "https://baking-bad.org/"),
            AttributionForView("Better Call Dev", AttributionType.OPERATION_DATA, "better-call.dev", "https://better-call.dev/"),
            AttributionForView("CoinGecko", AttributionType.PRICING_DATA, "coingecko.com", "https://www.coingecko.com/en"),
            AttributionForView("Lokalise", AttributionType.LOCALIZATION, "lokalise.com", "https://lokalise.com/"),
            AttributionForView("TzKT", AttributionType.OPERATION_DATA, "tzkt.io", "https://tzkt.io/")
        )
        // The lambda runs at bind time and sets the row's click listener, which opens that row's
        // full URL rather than the shorter text shown.
        binding.list.adapter = AttributionAdapter(items) { url, rowView ->
            rowView.setOnClickListener { Navigator.openUrl(requireActivity(), url) }
        }
    }

    override fun onCleanup() {

    }

    companion object

}
