package j1

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.platform.Platform

interface c {

	fun authenticate(route: Route?, response: Response): Request?

	companion object {
		val NONE: c = b()

		// Initialized with the companion, so Platform.get() runs once, on first use.
		private val begin = begin()
		private fun begin(): Boolean {
			Platform.get()
			return true
		}
	}
}
