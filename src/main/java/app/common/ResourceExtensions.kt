package app.common

import app.model.Resource

/**
 * Like app.util.handleResource, but a failure also hands over the data it still carries.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource<T>.handleResource(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable, T?) -> Unit = { _, _ -> },
    onLoading: () -> Unit = {}
) {
    when (this) {
        is Resource.Success -> onSuccess(data as T)
        is Resource.Failure -> onError(error as Throwable, data)
        is Resource.Loading -> onLoading()
        is Resource.Idle -> Unit
    }
}
