package app.error

/**
 * Sealed, so implementations must sit in this package and module.
 */
sealed interface RecoverableError : ErrorMarker
