package j1

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class b : c {

	/**
	 * Always returns null, whatever route and response are passed.
	 */
	override fun authenticate(route: Route?, response: Response): Request? {
		return null
	}
}
