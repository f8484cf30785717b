package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

/**
 * Zero tokens
 */
class ExchangeZeroTokens: IllegalStateException(), RecoverableError
