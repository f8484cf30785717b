/*
 * Defines one fixed fiat currency bundle for US dollars, with code USD and symbol $.
 */
package app.injection.network

import app.model.token.CurrencyBundle
import app.model.token.CurrencyType

object UsdCurrency {
    val usd: CurrencyBundle = CurrencyBundle(
        code = "USD",
        type = CurrencyType.FIAT,
        symbol = "$"
    )
}
