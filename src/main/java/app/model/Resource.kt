/*
 * Wraps a value with its loading state. Only Failure sets error, Idle holds nothing, and Loading
 * may carry data.
 */
package app.model

sealed class Resource<T> constructor(val data: T? = null, val error: Throwable? = null) {

    class Idle<T> : Resource<T>()

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Success<T>(data: T) : Resource<T>(data)

    class Failure<T>(error: Throwable, data: T? = null) : Resource<T>(data, error)

    override fun toString() = "* ${javaClass.simpleName} { data: $data,\nerror: $error }"
}
