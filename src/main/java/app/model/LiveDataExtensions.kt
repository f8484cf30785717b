package app.model

import androidx.lifecycle.MutableLiveData

/**
 * Posts the error as a failure, so it may be called from any thread.
 */
fun <T> postError(error: Throwable, liveData: MutableLiveData<Resource<T>>) {
    liveData.postValue(Resource.Failure(error))
}

fun <T> MutableLiveData<Resource<T>>.postError(error: Throwable) = postError(error, this)
