package app.injection.wallet

import app.model.Wallet
import io.calvinor.kotlintezos.wallet.AddressKey
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a Wallet to a Pair of its address and its key value.
 * The key value is null when the wallet key is not an [AddressKey].
 */
object WalletKeyMapper : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // A value that is not a Wallet fails this cast with ClassCastException.
        val wallet = value as Wallet
        val key = wallet.key as? AddressKey
        // The second element is null for non-AddressKey keys, so callers must accept a null key
        // value.
        return Pair(wallet.address, key?.keyValue())
    }
}
