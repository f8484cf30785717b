package app.model.token

import android.os.Parcelable

/**
 * Contains the information about the exchanges of a token
 */
sealed interface TokenExchange : Parcelable {

    /** Stores the currency exchange of the selected token to the selected currency */
    val currencyExchange: Double
}
