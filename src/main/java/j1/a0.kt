/*
 * Declares intercept, which turns a chain of type a into an OkHttp Response.
 */
package j1

import okhttp3.Response

interface a0 {

	fun intercept(chain: a): Response

	interface a
}
