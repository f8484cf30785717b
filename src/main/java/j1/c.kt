package j1

interface c {

	fun a(request: k0?, response: h0): e0?

	companion object {
		val a: c = b()

		// Initialized with the companion, so j1.m0.d.b() runs once, on first use.
		private val begin = begin()
		private fun begin(): Boolean {
			j1.m0.d.b()
			return true
		}
	}
}
