/*
 * Empty marker interface implemented by AppError and GenericError and extended by
 * RecoverableError.
 */
package app.error

interface ErrorMarker
