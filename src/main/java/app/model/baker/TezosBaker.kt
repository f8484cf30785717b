/*
 * Pairs a required address with an optional, nullable name.
 */
package app.model.baker

data class TezosBaker(
    val name: String?,
    val address: String
)
