package app.exchange.amount

import app.model.token.TokenInfoBundle
import java.util.concurrent.Callable

class TokenListCallable(private val presenter: ExchangeViewModel) : Callable<List<Result<TokenInfoBundle>>> {

    override fun call(): List<Result<TokenInfoBundle>> {
        // Every entry is a success. An exception from getLocalBalances() escapes call() rather than becoming
        // a failure entry.
        return presenter.useCase.getLocalBalances().map { Result.success(it) }
    }
}
