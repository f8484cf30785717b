/*
 * Stores the chosen delegate address in preferences as a step in a chain and returns the
 * transaction string unchanged.
 */
package app.delegation

import io.reactivex.rxjava3.functions.Function

class SaveDelegateAddress(
    private val manager: DelegationManager,
    private val address: String
) : Function<String, String> {
    override fun apply(tx: String): String {
        manager.userPreferences.setValue(DelegationManager.DELEGATE_ADDRESS, address)
        return tx
    }
}
