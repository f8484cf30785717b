/*
 * Maps each screen request to the integer that Navigator.startActivityForRequest passes to
 * startActivityForResult. All codes are distinct, so a returned result can be matched to exactly
 * one entry.
 */
package app.navigation

enum class RequestCode(val code: Int) {
    UNKNOWN(0),
    DELEGATE_BAKER(5020),
    WITHDRAWAL_LIMIT(25020),
    SYSTEM_SETTINGS(27020),
    SCAN_QR(28020),

    AUTH_LOGIN(20040),
    RECEIVE(28040),

    EXCHANGE_CHOOSE_TOKEN(6050),
    SEND(4060),
    EXCHANGE(7050),
    EXCHANGE_SLIPPAGE(13050),
    DELEGATE_CHOOSE_BAKER(1050),
    INFO_MODAL(11060),
    ADD_CONTACT(31080),
    MIGRATE_WALLET(20100),
    LOCAL_CURRENCIES(10120),
    BUY_TEZ(9120),
    WAIT_FOR_INJECTION(5021),
    PROVIDER_ERROR_DIALOG_CODE(3080),

    CONTACTS_PICKER(1090),
    ACCOUNTS_PICKER(3090);

    companion object {
    }
}
