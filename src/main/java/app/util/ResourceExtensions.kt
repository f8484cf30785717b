/*
 * Dispatches a Resource's state (Success, Failure, Loading or Idle) to the caller's callbacks.
 * handleResource does the dispatch. handleResult, handle, observeResource, renderAll and the
 * Java-named handleResourceOf forward to it with empty lambdas as defaults, and only handleResult
 * passes onRecoverableError through. The handleResourceLoading overloads and handleResponse add
 * idle-only and loaded-state hooks on top of the same state checks. Nothing is stored, and each
 * call acts once on the state it finds.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import app.error.AppError
import app.error.RecoverableError
import app.model.Resource
import unnamed.DefaultActionLambda
import unnamed.NoOpThrowableHandler
import unnamed.StringIgnorer

/**
 * Routes a resource to the handler of its state. A failure whose AppError wraps a RecoverableError
 * goes to onRecoverableError when one is given. Idle calls nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource<T>.handleResource(
    onSuccess: (T) -> Unit = StringIgnorer.FIRST,
    onError: (Throwable) -> Unit = NoOpThrowableHandler.SKIP_HANDLER as (Throwable) -> Unit,
    onLoading: () -> Unit = DefaultActionLambda.DEFAULT_ACTION,
    onRecoverableError: ((AppError) -> Unit)? = null
) {
    when (this) {
        is Resource.Success -> onSuccess(data as T)
        is Resource.Failure -> {
            // The error is treated as a Throwable so that both handlers can take it and it can be
            // checked for AppError.
            val failure = error as Throwable
            // All three conditions must hold for the recoverable route. For example, an AppError
            // that wraps some other exception goes to onError, and so does any failure when no
            // onRecoverableError is passed.
            if (onRecoverableError != null && failure is AppError && failure.exception is RecoverableError) {
                onRecoverableError(failure)
            } else {
                onError(failure)
            }
        }
        is Resource.Loading -> onLoading()
        is Resource.Idle -> Unit
    }
}

/**
 * Java callers get no recoverable route, so an AppError wrapping a RecoverableError reaches
 * onError.
 */
@JvmName("handleResourceOf")
fun <T> handleResource(
    resource: Resource<T>,
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = {}
) = resource.handleResource(onSuccess, onError, onLoading)

/**
 * This is the only wrapper that passes onRecoverableError through. handle, observeResource and
 * renderAll drop it.
 */
fun <T> Resource<T>.handleResult(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = {},
    onRecoverableError: ((AppError) -> Unit)? = null
) = handleResource(onSuccess, onError, onLoading, onRecoverableError)

fun <T> Resource<T>.handle(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = {}
) = handleResource(onSuccess, onError, onLoading)

fun <T> Resource<T>.observeResource(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = {}
) = handleResource(onSuccess, onError, onLoading)

fun <T> Resource<T>.renderAll(
    onSuccess: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onLoading: () -> Unit = {}
) = handleResource(onSuccess, onError, onLoading)

/**
 * Runs the action only while the resource is loading.
 */
fun <T> Resource<T>.handleResourceLoading(onLoading: () -> Unit) {
    // Every other state is ignored here, including Idle.
    if (this is Resource.Loading) onLoading()
}

/**
 * As handleResource, with onIdle run while the resource is idle.
 */
fun <T> Resource<T>.handleResourceLoading(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onLoading: () -> Unit,
    onIdle: () -> Unit
) {
    // Idle is taken here because handleResource does nothing for Idle. The other states go through
    // handleResource without a recoverable route.
    if (this is Resource.Idle) onIdle() else handleResource(onSuccess, onError, onLoading)
}

/**
 * onLoading runs while loading; onLoaded runs once the resource leaves loading, before onSuccess.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource<T>.handleResponse(onLoading: () -> Unit, onLoaded: () -> Unit, onSuccess: (T) -> Unit) {
    // Failure and Idle fall to else and only call onLoaded, so the error itself is not passed on.
    when (this) {
        is Resource.Loading -> onLoading()
        is Resource.Success -> {
            onLoaded()
            onSuccess(data as T)
        }
        else -> onLoaded()
    }
}
