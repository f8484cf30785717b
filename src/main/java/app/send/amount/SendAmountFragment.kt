/*
 * Hosts the screen where the user enters an amount to send. onAttach checks the host listener,
 * reads an optional token argument, creates the view model and starts observing its result.
 * onActivityCreated subscribes the Next and Max buttons and then starts the fetch. Results come
 * back through ExchangeResultHandler, which sets up the title, the input field and the amount
 * handler once token data arrives. Next passes the entered amount, converted with the current
 * exchange bundle, to the host activity.
 */
package app.send.amount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.delegation.AmountConverter
import app.activityresult.ViewModelFragment
import app.balance.Balance
import app.model.token.TokenInfoBundle
import app.util.addTo
import app.util.observe
import app.util.throttledClicks
import app.util.ui.createLayoutListener
import app.util.rx.setupToolbar
import app.util.rx.showKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentSendAmountBinding
import unnamed.InputHandler

class SendAmountFragment :
    ViewModelFragment(R.layout.fragment_send_amount) {
    internal val binding: FragmentSendAmountBinding by viewBinding(FragmentSendAmountBinding::bind)
    internal lateinit var viewModel: SendAmountViewModel
    /**
     * Set in onAttach from the host context; calls go through ?. so a null listener simply drops
     * the confirmation.
     */
    @JvmField internal var listener: SendAmountListener? = null
    /**
     * Stays null when no EXTRA_SEND_TOKEN argument is given, in which case the view model loads
     * the XTZ balance itself.
     */
    private var sendToken: TokenInfoBundle? = null

    interface SendAmountListener {
        fun onAmountConfirmed(balance: Balance<*>)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer.toolbar, true)
        layoutListener = createLayoutListener(binding.buttonContainer.actionNext)

        // Buttons
        binding.buttonContainer.actionNext.setText(R.string.action_continue)

        binding.mainViewContainer.amountField.showKeyboard()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Click: Next button
        binding.buttonContainer.actionNext
            .throttledClicks()
            .subscribe { listener?.onAmountConfirmed(AmountConverter(viewModel.exchange, viewModel.amount).call()) }
            .addTo(disposables)

        // Click: enter the whole balance
        binding.mainViewContainer.actionEnterMax
            .throttledClicks()
            .subscribe(InputHandler<Unit>(1, this))
            .addTo(disposables)

        // observe was already registered in onAttach, so the Loading and Success values this sets
        // reach ExchangeResultHandler.
        viewModel.fetchExchangedBalance(sendToken)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement SendAmountListener makes attach fail with
        // ClassCastException.
        listener = context as? SendAmountListener
            ?: throw ClassCastException("$context must implement SendAmountListener")
        arguments?.let {
            it.getParcelable<TokenInfoBundle>(EXTRA_SEND_TOKEN)?.let { token -> sendToken = token }
        }
        val factory: ViewModelProvider.Factory = viewModelFactory
        // ViewModelProvider scopes the view model to this fragment, so it survives configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this, factory).get(SendAmountViewModel::class.java)

        observe(viewModel.result, ExchangeResultHandler(this))
    }

    override fun onCleanup() {
        // Do nothing
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_SEND_TOKEN = "arg.send.token"
    }
}
