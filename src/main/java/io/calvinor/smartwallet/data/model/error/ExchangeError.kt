/*
 * Declares a RecoverableError IllegalStateException whose message comes from the caller and may be
 * null.
 */
package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

class ExchangeError(message: String?): IllegalStateException(message), RecoverableError
