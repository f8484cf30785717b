package app.delegate

import app.error.GenericError

/**
 * Retry test for the wait for inclusion: OperationResultMapper fails with GenericError while the
 * indexer has no operation under the hash yet, so only that error is retried.
 */
object ErrorTypePredicate : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = error is GenericError
}
