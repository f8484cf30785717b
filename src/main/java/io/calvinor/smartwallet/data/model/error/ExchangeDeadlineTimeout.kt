/*
 * Declares a RecoverableError that is also an IllegalStateException and carries no message.
 */
package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

class ExchangeDeadlineTimeout: IllegalStateException(), RecoverableError
