/*
 * Holds DrareRa settings, namely a sandbox flag, an API key and preferences, and treats production
 * as not sandbox. defaultParams is a fixed name-to-value map shared by every instance.
 */
package app.injection.account

import app.storage.prefs.UserPreferences

class DrareRaConfig(
    val sandbox: Boolean,
    val apiKey: String,
    val userPreferences: UserPreferences
) {
    val isProduction: Boolean
        get() = !sandbox

    companion object {
        val defaultParams = mapOf(
            "enabledPaymentMethods" to "credit_debit_card,sepa_bank_transfer,gbp_bank_transfer,gbp_open_banking_payment,samsung_pay,google_pay",
            "currencyCode" to "xtz",
            "redirectURL" to "exampleapp://home",
            "colorCode" to "%23992871"
        )
    }
}
