/*
 * Holds a quoted swap, with both tokens, both amounts, the chosen slippage, the price impact and
 * the timeout, so it can be passed between Android components as a Parcelable. The private Parcel
 * constructor must read fields in the exact order writeToParcel writes them, because reordering
 * either side shifts every later value.
 */
package e.a.a.b.e.swap

import android.os.Parcel
import android.os.Parcelable
import app.injection.network.XtzTokenHolder
import app.model.Token
import app.balance.Balance
import app.balance.EmptyBalance
import java.math.BigDecimal

data class SwapRequest(
    val fromToken: Token,
    val toToken: Token,
    val amountFrom: Balance<*>,
    val amountTo: Balance<*>,
    val selectedSlippage: Double,
    val priceImpact: BigDecimal,
    val timeout: Int
) : Parcelable {

    /**
     * Gives the price impact as a percentage, so 0.0125 becomes 1.25.
     */
    val priceImpactPercent: Double
        get() = priceImpact.toDouble() * 100

    /**
     * Null tokens fall back to XtzTokenHolder.token, null amounts fall back to EmptyBalance, and a
     * missing price impact becomes zero.
     */
    private constructor(parcel: Parcel) : this(
        fromToken = parcel.readParcelable(Token::class.java.classLoader) ?: XtzTokenHolder.token,
        toToken = parcel.readParcelable(Token::class.java.classLoader) ?: XtzTokenHolder.token,
        amountFrom = parcel.readParcelable(Balance::class.java.classLoader) ?: EmptyBalance(),
        amountTo = parcel.readParcelable(Balance::class.java.classLoader) ?: EmptyBalance(),
        selectedSlippage = parcel.readDouble(),
        priceImpact = BigDecimal(parcel.readString() ?: "0.0"), // read back from its plain string form
        timeout = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(fromToken, flags)
        parcel.writeParcelable(toToken, flags)
        parcel.writeParcelable(amountFrom, flags)
        parcel.writeParcelable(amountTo, flags)
        parcel.writeDouble(selectedSlippage)
        parcel.writeString(priceImpact.toPlainString()) // written as a plain string
        parcel.writeInt(timeout)
    }

    override fun describeContents() = 0

    /**
     * Android finds this object through the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SwapRequest> {
        override fun createFromParcel(parcel: Parcel) = SwapRequest(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SwapRequest>(size)
    }
}
