package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Like observe, but null values are skipped.
 */
fun <T> LifecycleOwner.observeNonNull(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this, Observer { value -> if (value != null) action(value) })
}
