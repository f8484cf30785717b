package app.injection.network

/**
 * Identifies the operation that failed when an error is reported to [ErrorReporter.logError].
 */
enum class OperationType {
    /**
     * Each value tags one failing call. logError passes it unchanged to
     * analyticsDelegate.reportError.
     */
    XTZ_BALANCE,
    TOKEN_BALANCE,
    DEXTER_POOL,
    LIST_OPERATIONS,
    GET_DELEGATE,
    DELEGATE,
    UNDELEGATE,
    BUNDLE_FEES,
    RUN_OPERATION,
    WAIT_INJECTION,
    GET_BCD_DETAILS,
    MIGRATION_BALANCE,
    CALCULATE_MIGRATION_FEES,
    MIGRATION_TRANSFER,
    BCD_BALANCE,
    NETWORK_CONFIG_CHECK
}
