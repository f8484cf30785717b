package app.view

import app.model.Resource
import unnamed.UnitAction

/**
 * For a resource whose data type is only known to the handlers.
 */
@Suppress("UNCHECKED_CAST")
fun <T> handleResource(
    resource: Resource<*>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = UnitAction.firstNoop
) {
    when (resource) {
        is Resource.Success -> onSuccess(resource.data as T)
        is Resource.Failure -> onError(resource.error as Throwable)
        is Resource.Loading -> onLoading()
        is Resource.Idle -> Unit
    }
}

/**
 * One handler for each of the four states.
 */
@Suppress("UNCHECKED_CAST")
fun <T> handleResourceStates(
    resource: Resource<*>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onLoading: () -> Unit,
    onIdle: () -> Unit
) {
    when (resource) {
        is Resource.Success -> onSuccess(resource.data as T)
        is Resource.Failure -> onError(resource.error as Throwable)
        is Resource.Loading -> onLoading()
        is Resource.Idle -> onIdle()
    }
}
