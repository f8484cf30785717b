package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

/**
 * Invalid tokens
 */
class ExchangeInvalidTokens: IllegalStateException(), RecoverableError
