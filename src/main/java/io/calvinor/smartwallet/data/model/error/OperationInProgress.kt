package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

/**
 * An operation is already in progress
 */
class OperationInProgress: IllegalStateException(), RecoverableError
