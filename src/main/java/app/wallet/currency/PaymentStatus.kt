/*
 * Payment lifecycle states, each carrying a camel-case string in arg.
 */
package app.wallet.currency

enum class PaymentStatus(val arg: String) {
    WAITING_PAYMENT("waitingPayment"),
    PENDING("pending"),
    WAITING_AUTHORIZATION("waitingAuthorization"),
    COMPLETED("completed"),
    FAILED("failed");
}
