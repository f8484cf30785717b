@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import app.model.Token
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz

fun Token.isTezos(): Boolean = isXtz()

/**
 * As the exchange screens use it: true for XTZ, the side whose amounts are read as tez and checked
 * against a pool's tez (Validation.TokenTezBalance); the contract tokens are the other side.
 */
fun isFaToken(token: Token): Boolean = token.isXtz()

/**
 * XTZ, and every token with a Dexter pool, can be swapped and priced.
 */
fun Token.isExchangeable(): Boolean = isXtz() || dexterAddress != null

fun TokenInfoBundle.isExchangeable(): Boolean = token.isExchangeable()

/**
 * A token whose balance has a value in the chosen currency.
 */
fun Token.hasCurrencyBalance(): Boolean = isExchangeable()

/**
 * Tokens offered for exchange: those that can be swapped.
 */
fun isAvailableToken(bundle: TokenInfoBundle): Boolean = bundle.token.isExchangeable()
