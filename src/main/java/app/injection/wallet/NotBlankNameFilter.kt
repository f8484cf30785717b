package app.injection.wallet

import app.model.Wallet
import io.reactivex.rxjava3.functions.Function

/**
 * Function that filters wallets by their name.
 *
 * Return true if the [Wallet.getWalletName] is not blank.
 */
object NotBlankNameFilter : Function<Any, Any> {
    override fun apply(value: Any): Any {
        val walletName = (value as Wallet).walletName
        // Null, empty or whitespace-only names give false. The Boolean is returned boxed as Any.
        return walletName != null && !walletName.isBlank()
    }
}
