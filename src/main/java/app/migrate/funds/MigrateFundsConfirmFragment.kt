package app.migrate.funds

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseFragment
import app.error.AppError
import app.error.ErrorType
import app.injection.network.XtzFees
import app.model.Resource
import app.ui.widget.CollapsingTitleListener
import app.wallet.migration.MigrationFeeFlow as BuildMigrationFeesFunction
import app.util.addTo
import app.util.applySchedulers
import app.util.handleResource
import app.util.hideView
import app.util.observe
import app.util.showView
import app.util.throttledClicks
import app.util.rx.ToolbarHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

class MigrateFundsConfirmFragment : BaseFragment() {
    var listener: MigrateFundsConfirmListener? = null

    lateinit var viewModel: MigrateFundsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_funds_confirmation,
        container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
    }

    /**
     * viewModel is lateinit and assigned here, after setupView has wired the confirm button; it
     * must be set before the first tap is handled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MigrateFundsViewModel::class.java)
        with(viewModel) {
            // Summary results fill the sections; loading shows the spinner and disables confirm.
            observe(migrationResultLiveData) {
                it.handleResource(ShowFundsMigrationSummary(this@MigrateFundsConfirmFragment),
                    NotifyMigrationErrorHandler(this@MigrateFundsConfirmFragment),
                    ShowLoadingOnClick(this@MigrateFundsConfirmFragment))
            }
            // Send results forward the hash or the error to the listener.
            observe(messageResultLiveData) {
                it.handleResource(ForwardTransactionHashAction(this@MigrateFundsConfirmFragment),
                    ForwardMigrationErrorAction(this@MigrateFundsConfirmFragment),
                    ShowLoadingOnRetry(this@MigrateFundsConfirmFragment))
            }
            // Marks the summary as loading before the fee requests start.
            migrationResult.value = Resource.Loading()
            // The view model outlives a recreated screen and FeeSummaryCombiner adds onto its
            // total, so each summary starts it anew.
            totalBalance = BigDecimal.ZERO

            val feeSource = useCase.getBalanceInfo2()
            val balance = migrateFundsUseCase.userPreferences.tezBalance
            // At or below the buffer the fees cannot be paid, so this fails with InsufficientXTZ
            // and builds no transfer.
            val totalFees: Single<Mutez> = if (balance <= XtzFees.xtzBuffer) {
                Single.error(InsufficientXTZ())
            } else {
                // Without a stored address there is nothing to send from; this fails with
                // NO_WALLET.
                val address = migrateFundsUseCase.walletLocalSource.getNewWallet()?.address
                if (address != null) {
                    val (contract, parameters, entrypoint) = migrateFundsUseCase.loadState()
                    // The whole balance minus the transfer fee, e.g. 10 XTZ with a 0.5 fee sends
                    // 9.5.
                    val amount = balance.minus(XtzFees.xtzBuffer)
                    migrateFundsUseCase.walletLocalSource.getWalletSingle().flatMap(
                        BuildMigrationFeesFunction(contract, address, amount, parameters, entrypoint,
                            migrateFundsUseCase, balance))
                } else {
                    Single.error(AppError(ErrorType.NO_WALLET))
                }
            }
            // zip waits for both sources; if either fails, MigrationErrorConsumer gets the error
            // and no summary is built.
            Single.zip(
	            feeSource,
	            totalFees,
	            FeeSummaryCombiner(viewModel)
            ).applySchedulers().subscribe(MigrationSuccessConsumer(viewModel),
                MigrationErrorConsumer(viewModel)).addTo(disposables)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener, or attaching throws.
        listener = context as? MigrateFundsConfirmListener
                ?: throw ClassCastException("$context must implement MigrateFundsConfirmFragment")
    }

    interface MigrateFundsConfirmListener {
        fun onTransactionHash(hash: String)
        fun onMigrationError(error: Throwable)
    }

    companion object

    /*
    * HELPER
     */
    private fun setupView() {
        val nestedTitle = getString(R.string.mig_funds_confirm_title)
	    requireView().findViewById<TextView>(R.id.expanded_title)!!.text = nestedTitle
	    requireView().findViewById<Toolbar>(R.id.toolbar)!!.let {
		    ToolbarHelper.setupToolbar(this, it)
	    }

	    // The same title is passed to both the expanded header and the toolbar.
	    requireView().findViewById<AppBarLayout>(R.id.app_bar)!!.addOnOffsetChangedListener(CollapsingTitleListener(
			    requireView().findViewById<View>(R.id.expanded_title)!!,
			    requireView().findViewById<Toolbar>(R.id.toolbar)!!, nestedTitle))
	    requireView().findViewById<MaterialButton>(R.id.action_next)!!.setText(R.string.action_confirm)
	    // Taps go through throttledClicks; the subscription is cleared with disposables.
	    requireView().findViewById<MaterialButton>(R.id.action_next)!!.throttledClicks()
			    .subscribe(MigrateFundsClickConsumer(this)).addTo(disposables)
    }

    /**
     * Loading and the confirm button always change together, so confirm is never tappable while
     * loading shows.
     */
    fun hideLoading() {
	    requireView().findViewById<View>(R.id.migration_loading).hideView()
	    requireView().findViewById<Button>(R.id.action_next)!!.isEnabled = true
    }

    fun showLoading() {
	    requireView().findViewById<View>(R.id.migration_loading).showView()
	    requireView().findViewById<Button>(R.id.action_next)!!.isEnabled = false
    }
}
