/*
 * Sets up the screen once token data is loaded. It fills the expanded app-bar title and balance
 * line and links the collapsing title to the toolbar. It then hides the loading overlay and
 * configures the amount field's input rules along with the change handler that updates the view
 * model.
 */
package app.send.amount

import app.model.token.TokenInfoBundle
import app.ui.widget.CollapsingTitleListener
import app.amount.filter.AmountTextWatcher
import app.util.hide
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.amount.AmountEditText

internal class TokenInfoHandler(private val fragment: SendAmountFragment) :
    (TokenInfoBundle) -> Unit {
    override operator fun invoke(exchange: TokenInfoBundle) {
        // AppBar set-up
        val title = fragment.getString(
            R.string.snd_amount_title,
            exchange.token.symbol
        )
        // Example: a formatted balance of "12.5" with symbol XTZ becomes "12.5 XTZ" inside the
        // balance string.
        val balance = "${exchange.balance.formatted} ${exchange.token.symbol}"
        fragment.binding.appBarContainer.expandedTitleText.text = title
        fragment.binding.appBarContainer.expandedTitleDetail.text = fragment.getString(
            R.string.snd_amount_balance,
            balance
        )
        fragment.binding.appBarContainer.appBarContainer.addOnOffsetChangedListener(
            CollapsingTitleListener(
                expandedTitleView = fragment.binding.appBarContainer.expandedTitle,
                toolbarView = fragment.binding.appBarContainer.toolbar,
                toolbarTitle = title
            )
        )
        // Hide loading
        fragment.binding.sendLoading.root.hide()

        val input: AmountEditText = fragment.binding.mainViewContainer.amountField
        // A token with zero decimals allows whole-number input only.
        input.setDecimalInput(exchange.token.decimals > 0)
        // Passes the full balance and the token's decimal count as the field's maximum.
        input.setMaxAmount(exchange.balance.toDecimal(), exchange.token.decimals)
        // The handler is bound to this bundle, so its XTZ check and conversion use the token that
        // was just loaded.
        val handler = AmountChangeHandler(fragment, exchange)
        input.addTextChangedListener(AmountTextWatcher(input, handler))
    }
}
