/*
 * One delegate row: optional name and image, address, two flags.
 */
package app.delegate

data class DelegateForView(
    val name: String?,
    val address: String,
    val imageUrl: String?,
    val current: Boolean,
    val removed: Boolean
)
