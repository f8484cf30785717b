/*
 * Holds a fixed list of error code strings with a single entry.
 */
package app.error

object IgnoredErrors {

    val ignoredErrorCodes = listOf<String>(
            "UnsafeAllowanceChange"
    )

}
