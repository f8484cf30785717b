package app.balances2

import app.model.Token

/**
 * FA1.2 tokens are the ones traded on a Dexter exchange.
 */
val Token.isFA1: Boolean
    get() = !dexterAddress.isNullOrEmpty()
