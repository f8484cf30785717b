package app.exchange.amount

/**
 * The checks [ExchangeViewModel.validateAmount] runs on an amount, in list order.
 */
enum class TokenFilterType {
    OVER_ZERO,
    BALANCE,
    TOKEN_POOL,
    TOKEN_BALANCE
}
