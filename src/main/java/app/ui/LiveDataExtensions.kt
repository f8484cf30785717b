/*
 * Set a Resource LiveData to failure or loading through value, on the main thread.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import app.model.Resource

fun <T> MutableLiveData<Resource<T>>.setError(error: Throwable) {
    value = Resource.Failure(error)
}

fun <T> MutableLiveData<Resource<T>>.setLoading() {
    value = Resource.Loading()
}
