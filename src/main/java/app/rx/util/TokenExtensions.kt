package app.rx.util

import app.model.Token

/**
 * XTZ is the one token without a contract address.
 */
fun Token.isXtz(): Boolean = contract == null

@JvmName("isXtzOf")
fun isXtz(token: Token): Boolean = token.isXtz()
