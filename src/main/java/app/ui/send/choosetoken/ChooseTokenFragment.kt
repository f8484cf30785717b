/*
 * Lists the user's token balances to pick from when sending. The host context must implement
 * ItemSelector. On attach, the fragment creates its PortfolioViewModel, observes its state and
 * starts loading balances, and the success, error and loading handlers then update the list and
 * the loading container. A tapped token goes back to the host through itemSelector.
 */
package app.ui.send.choosetoken

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activityresult.BaseFragment
import app.activityresult.ItemSelector
import app.market.sync.PortfolioViewModel
import app.model.token.TokenInfoBundle
import app.util.handleResult
import app.util.observe
import app.util.rx.setupToolbar
import io.calvinor.smartwallet.R

class ChooseTokenFragment : BaseFragment() {

    lateinit var viewModel: PortfolioViewModel
    var itemSelector: ItemSelector<TokenInfoBundle>? = null

    companion object {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar!!, true)

        requireView()
            .findViewById<TextView>(R.id.expanded_title)!!.text = getString(R.string.snd_token_asset_title)
        // If the layout has no list, this setup is skipped; the adapter is set later by
        // TokenListSuccessHandler.
        requireView().findViewById<RecyclerView>(R.id.list)?.also {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Generic type arguments are erased, so this only checks that the host is an ItemSelector.
        // Any other host fails attachment with a ClassCastException.
        itemSelector = context as? ItemSelector<TokenInfoBundle>
            ?: throw ClassCastException("$context must implement ItemSelector<TokenInfoBundle>")

        viewModel = ViewModelProvider(this, viewModelFactory).get(PortfolioViewModel::class.java)
        observe(viewModel.state) {
            it.handleResult(TokenListSuccessHandler(this),
                TokenListErrorHandler(this),
                TokenListLoadingHider(this))
        }
        // This runs on every attach, before onCreateView, so each attach starts a new balance
        // load.
        viewModel.load(viewModel.useCase.getBalances2())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_choose_token, container, false)
    }
}
