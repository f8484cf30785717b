package app.migrate.funds

/**
 * Which path the migration takes after the balance check.
 */
enum class TransferFundsType {
    NO_TRANSFER, // No balance left to transfer
    NO_XTZ_BALANCE, // Balance of XTZ <= XTZ buffer
    SHOULD_TRANSFER // Balance of XTZ > XTZ buffer, it can pay the fees
}
