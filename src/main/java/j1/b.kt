package j1

class b : c {

	/**
	 * Always returns null, whatever request and response are passed.
	 */
	override fun a(request: k0?, response: h0): e0? {
		return null
	}
}
