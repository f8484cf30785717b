/*
 * Sends each result from the view model to its success, failure or loading handler, building fresh
 * handler objects for every result.
 */
package app.send.amount

import app.model.Resource
import app.model.token.TokenInfoBundle
import app.util.handle

internal class ExchangeResultHandler(private val fragment: SendAmountFragment) :
    (Resource<TokenInfoBundle>) -> Unit {

    override operator fun invoke(result: Resource<TokenInfoBundle>) {
        result.handle(
            TokenInfoHandler(fragment), ErrorHandler(fragment), LoadingCancelHandler(fragment)
        )
    }
}
