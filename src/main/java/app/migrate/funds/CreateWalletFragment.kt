/*
 * Runs a balance check screen before wallet creation. PortfolioViewModel loads the token balances,
 * and once they arrive a BalanceCheckTask runs in the background on that token list, with its
 * outcome consumed into TransferCheckViewModel. The result LiveData of TransferCheckViewModel is
 * then rendered by handler objects that are given this fragment. The hosting context must
 * implement CreateWalletListener, which is checked at attach time. A failure to load balances is
 * shown at once and is also handed one second later to DeliverErrorRunnable.
 */
package app.migrate.funds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseFragment
import app.market.sync.PortfolioViewModel
import io.calvinor.kotlintezos.model.Mutez
import app.util.addTo
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.showError
import app.util.subscribeOnIo
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.core.Single

class CreateWalletFragment : BaseFragment() {

    var listener: CreateWalletListener? = null

    lateinit var viewModel: TransferCheckViewModel
    lateinit var balanceViewModel: PortfolioViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel = ViewModelProvider(this, viewModelFactory).get(TransferCheckViewModel::class.java)
        observe(viewModel.result) { res ->
            res.handleResource(
                BalanceCheckHandler(this),
                ShowErrorOnFragment(this),
                ShowLoadingSpinner(this)
            )
        }

        balanceViewModel = ViewModelProvider(this, viewModelFactory).get(PortfolioViewModel::class.java)
        observe(balanceViewModel.tokens) { res ->
            res.handleResource(
                onSuccess = { tokens ->
                    Single.fromCallable(BalanceCheckTask(viewModel, balanceViewModel.tokenList))
                        .subscribeOnIo()
                        .subscribe(
                            BalanceCheckConsumer(viewModel),
                            LogErrorConsumer(viewModel)
                        ).addTo(viewModel.disposables)
                },
                onError = { error ->
                    hideLoading()
                    this@CreateWalletFragment.view.showError(error)
                    this@CreateWalletFragment.view?.postDelayed(DeliverErrorRunnable(this, error), 1000)
                }, onLoading = ShowBalanceLoading(this)
            )
        }
        balanceViewModel.load(balanceViewModel.useCase.getBalanceInfo2())

        // requireView throws when there is no view, but inside onViewCreated the inflated view is
        // always present.
        requireView().findViewById<TextView>(R.id.information_text)!!.setText(R.string.mig_balance_check_info)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement CreateWalletListener fails immediately with
        // ClassCastException, so listener is not left null.
        listener = context as? CreateWalletListener
            ?: throw ClassCastException("$context must implement CreateWalletListener")
    }

    /**
     * The view may already be null here, so the lookup can also yield null.
     */
    fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading).hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_wallet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface CreateWalletListener {
        fun onMigrationDone()
        fun onFeesSelected(fees: Mutez)
        fun onMigrationError(error: Throwable)
        fun onCancel()
    }

    companion object
}
