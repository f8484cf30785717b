/*
 * A single-method callback receiving a result of type T, usable as a lambda.
 */
package app.activityresult

fun interface ResultCallback2<T> {
    fun onResult(result: T)
}
