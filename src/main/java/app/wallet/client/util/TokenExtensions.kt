/*
 * Another name for isXtz, telling whether the token is tez.
 */
package app.wallet.client.util

import app.model.Token
import app.rx.util.isXtz

fun Token.isTez(): Boolean = isXtz()
