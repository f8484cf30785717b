/*
 * Declares a RecoverableError IllegalStateException that is built without any message.
 */
package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

class UnchangedDelegate : IllegalStateException(), RecoverableError
