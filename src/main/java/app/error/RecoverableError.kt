package app.error

/**
 * Marks the errors a screen can recover from; they sit in io.calvinor.smartwallet.data.model.error.
 */
interface RecoverableError : ErrorMarker
