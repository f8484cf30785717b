/*
 * Throwable with no message or cause, tagged as an ErrorMarker.
 */
package app.error

class GenericError : Throwable(), ErrorMarker
