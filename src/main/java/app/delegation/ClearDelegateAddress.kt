/*
 * Removes the stored delegate address from preferences and returns the transaction string
 * unchanged; removal is skipped when prefs is null.
 */
package app.delegation

import io.reactivex.rxjava3.functions.Function

class ClearDelegateAddress(private val manager: DelegationManager) : Function<String, String> {
    override fun apply(tx: String): String {
        manager.userPreferences.prefs?.edit()
            ?.remove(DelegationManager.DELEGATE_ADDRESS)
            ?.apply()
        return tx
    }
}
