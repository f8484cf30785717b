/*
 * Lists the categories of failure that an AppError can carry, with UNKNOWN as the last constant.
 */
package app.error

enum class ErrorType {
    EXPIRED_DATA,
    NO_WALLET,
    NO_MAGMA_CONTRACT,
    INVALID_RESULT,
    BLOCKED_OPERATION,
    EMPTY_DATA,
    PIN_ALGORITHM_ERROR,
    NO_BAKER,
    WALLET_CREATE_ERROR,
    TEZOS_ERROR,
    CONNECTION_FAIL,
    WALLET_NOT_FOUND,
    INVALID_SEED_PHRASE,
    MISSING_EXCHANGE_FEE,
    EXCHANGE_ERROR,
    SEND_INVALID_AMOUNT,
    TRANSFER,
    UNKNOWN;
}
