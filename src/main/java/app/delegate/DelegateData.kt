/*
 * Bundles the delegate rows to show with the network flag.
 */
package app.delegate

data class DelegateData(
    val delegates: List<DelegateForView>,
    val isMainnet: Boolean
)
