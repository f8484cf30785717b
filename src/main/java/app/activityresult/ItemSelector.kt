package app.activityresult

/**
 * Host of a list screen that hands the picked item back (ChooseTokenFragment calls it with the
 * chosen token).
 */
interface ItemSelector<T> {
    fun onResult(item: T)
}
