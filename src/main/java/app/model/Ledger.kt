package app.model

/**
 * The stored address of the user's wallet (the main address it signs with). EMPTY when no wallet
 * is stored.
 */
data class Ledger(val address: String) {

    val mainAddress: String
        get() = address

    companion object {
        val EMPTY = Ledger("")
    }
}
