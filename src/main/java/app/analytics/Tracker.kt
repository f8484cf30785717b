package app.analytics

import timber.log.Timber

/**
 * The analytics backend: records go to the app log (Timber), under one tag.
 */
class Tracker(private val tag: String = "Analytics") {

    fun log(message: String) {
        Timber.tag(tag).i(message)
    }

    fun error(error: Throwable, message: String) {
        Timber.tag(tag).e(error, message)
    }

    /**
     * Called on log out: the records that follow belong to no user.
     */
    fun reset() {
        Timber.tag(tag).i("reset")
    }
}
