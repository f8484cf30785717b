package app.delegate

/**
 * Receives the outcome of a watched operation (OperationProgressFragment hands it to its host).
 */
interface ResultCallback<T> {
    fun onInfoReady(info: T)
    fun onError(error: Throwable?)
}
