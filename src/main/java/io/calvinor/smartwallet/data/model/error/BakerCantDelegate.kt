package io.calvinor.smartwallet.data.model.error

import app.error.RecoverableError

/**
 * Selected baker cannot delegate
 */
class BakerCantDelegate : IllegalStateException(), RecoverableError
