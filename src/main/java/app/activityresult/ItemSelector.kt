package app.activityresult

/**
 * Host of a list screen that hands the picked item back (ChooseTokenFragment calls it with the
 * chosen token): the one-method result callback, under the name the list screens use.
 */
typealias ItemSelector<T> = ResultCallback2<T>
