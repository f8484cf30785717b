/*
 * Carries a transfer of some token amount to a recipient between Android components as a
 * Parcelable. Only amount, to and token are parceled. balance and forceConversion are set after
 * construction, live only in memory and return to their defaults after unparceling.
 * getAdjustedAmount and getAmountValue read both to decide whether one mutez comes off the amount.
 */
package e.a.a.b.e.send

import android.os.Parcel
import android.os.Parcelable
import app.injection.network.XtzTokenHolder
import app.model.Token
import app.balance.Balance
import app.balance.CoinBalance
import app.balance.EmptyBalance
import app.wallet.client.util.isEqualTo
import app.wallet.client.util.isTez
import io.calvinor.kotlintezos.model.Mutez

data class SendRequest(
    val amount: Balance<*>,
    val to: String,
    val token: Token
) : Parcelable {
    var balance: Balance<*> = EmptyBalance()

    companion object CREATOR : Parcelable.Creator<SendRequest> {
        val EMPTY = SendRequest(EmptyBalance(), "", XtzTokenHolder.token)

        override fun createFromParcel(parcel: Parcel): SendRequest {
            return SendRequest(parcel)
        }

        override fun newArray(size: Int): Array<SendRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Data-class copy would drop balance and forceConversion because they sit outside the
     * constructor, so they are carried over by hand.
     */
    fun withAmount(newAmount: Balance<*>): SendRequest {
        val sendRequest = SendRequest(newAmount, to, token)
        sendRequest.balance = balance
        sendRequest.forceConversion = forceConversion
        return sendRequest
    }

    fun isAmountEqualToBalance() = token.isTez() && balance.isEqualTo(amount)

    // When the whole tez balance is sent, one is taken off the amount
    fun getAdjustedAmount(): Balance<*> {
        return if (isAmountEqualToBalance() && forceConversion) {
            val newValue = (amount as CoinBalance).value.subtract(Mutez.fromString("1"))
            CoinBalance(newValue)
        } else {
            amount
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null amount, recipient or token falls
     * back to EmptyBalance, an empty string or XtzTokenHolder.token.
     */
    private constructor(parcel: Parcel) : this(
        amount = parcel.readParcelable(Balance::class.java.classLoader) ?: EmptyBalance(),
        to = parcel.readString() ?: "",
        token = parcel.readParcelable(Token::class.java.classLoader) ?: XtzTokenHolder.token
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(amount, flags)
        parcel.writeString(to)
        parcel.writeParcelable(token, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    var forceConversion = false

    /**
     * Gives zero mutez when the adjusted amount is not a CoinBalance, as with the EmptyBalance in
     * EMPTY.
     */
    fun getAmountValue(): Mutez {
        return (getAdjustedAmount() as? CoinBalance)?.value ?: Mutez.zero
    }
}
