package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

/**
 * InsufficientXTZ
 */
class InsufficientXTZ: IllegalStateException(), RecoverableError
