/*
 * Five wallet operation kinds, separate from the same-named fee type.
 */
package app.delegate

enum class OperationType {
    SEND,
    EXCHANGE,
    DELEGATE,
    UNDELEGATE,
    TRANSFER_FUNDS
}
