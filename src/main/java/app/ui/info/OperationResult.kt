/*
 * Result of an operation: SUCCESS or ERROR.
 */
package app.ui.info

enum class OperationResult {
    SUCCESS, ERROR
}
