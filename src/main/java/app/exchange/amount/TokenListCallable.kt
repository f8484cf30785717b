package app.exchange.amount

import app.core.tokens.TokenInfo
import java.util.concurrent.Callable

class TokenListCallable<V>(private val presenter: ExchangeViewModel) : Callable<List<Result<TokenInfo>>> {

    override fun call(): List<Result<TokenInfo>> {
        // Every entry is a success. An exception from tokens() escapes call() rather than becoming
        // a failure entry.
        return presenter.useCase.tokens().map { Result.success(it) }
    }
}
