/*
 * Throwable error that carries an ErrorType, an optional message and an optional cause.
 */
package app.error

data class AppError(
        val type: ErrorType,
        override val message: String? = null,
        val exception: Throwable? = null
) : Throwable(exception), ErrorMarker {
    /**
     * Takes the cause before the message and forwards both to the primary constructor.
     */
    constructor(type: ErrorType, cause: Throwable?, message: String? = null) : this(type, message, cause)
}
