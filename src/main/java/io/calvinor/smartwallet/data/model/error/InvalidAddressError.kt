/*
 * Declares an IllegalStateException with no message that also implements RecoverableError.
 */
package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

class InvalidAddressError : IllegalStateException(), RecoverableError
