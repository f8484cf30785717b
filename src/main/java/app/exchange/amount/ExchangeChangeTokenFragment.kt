/*
 * Bottom sheet that lists the exchange view model's tokens so one can be picked. The token list
 * comes from the target fragment, which must be an ExchangeAmountFragment. The selection goes to
 * the host context when it implements TokenSelectionListener. Tapping a row reports the chosen
 * bundle together with the mode, then dismisses the sheet. newInstance stores the mode in the
 * arguments.
 */
package app.exchange.amount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.activityresult.BaseBottomSheetDialogFragment
import app.model.Token
import app.model.token.TokenInfoBundle
import io.calvinor.smartwallet.databinding.FragmentExchangeChangeTokenBinding

/**
 * Token picker of the exchange screen. mode 0 picks the source token, mode 1 the destination; the
 * choice goes to the host's [TokenSelectionListener].
 */
class ExchangeChangeTokenFragment : BaseBottomSheetDialogFragment() {

    private val binding: FragmentExchangeChangeTokenBinding
        get() = viewBinding as FragmentExchangeChangeTokenBinding

    private var listener: TokenSelectionListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentExchangeChangeTokenBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves this null, and a tap then only
        // dismisses the sheet.
        listener = context as? TokenSelectionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 when the argument is absent, which means the source side.
        val mode = requireArguments().getInt(ARG_MODE)
        // Without an ExchangeAmountFragment as target, the method returns early and the list stays
        // without an adapter.
        val viewModel = (targetFragment as? ExchangeAmountFragment)?.viewModel ?: return
        binding.tokenList.layoutManager = LinearLayoutManager(context)
        // The adapter is given the view model's current token list, and the click handler is bound
        // per item view, capturing that item and the mode.
        binding.tokenList.adapter = TokenListAdapter(viewModel.getSettings(), viewModel.tokens, true) { item, itemView ->
            itemView.setOnClickListener {
                listener?.onTokenSelected(item, mode)
                dismiss()
            }
        }
    }

    interface TokenSelectionListener {
        fun onTokenSelected(tokenInfo: TokenInfoBundle, mode: Int)
    }

    companion object {
        private const val ARG_TOKEN = "args.exchange.token"
        private const val ARG_MODE = "args.exchange.mode"

        fun newInstance(token: Token, mode: Int) = ExchangeChangeTokenFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_TOKEN, token)
                putInt(ARG_MODE, mode)
            }
        }
    }
}
