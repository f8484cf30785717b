package j1

/**
 * Nested marker interface a declares no members of its own.
 */
interface a0 {

	fun a(chain: a): h0

	interface a
}
