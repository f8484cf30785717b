/*
 * Reads the saved wallet address from preferences and caches it, so later inputs can be compared
 * against it.
 */
package app.send.amount

import app.storage.prefs.UserPreferences
import app.util.viewmodel.BaseViewModel

class UserAddressStore(
    private val preferences: UserPreferences
) : BaseViewModel() {
    var userAddress: String? = null

    fun requireUserAddress(): String {
        val error = IllegalStateException("Error: Cannot send with no user address saved")
        val address = preferences.getWalletAddress()
        // A blank saved address throws IllegalStateException; otherwise the address is cached
        // before it is returned.
        return when (address.address.isBlank()) {
            true -> throw error
            false -> {
                userAddress = address.address
                userAddress ?: throw error
            }
        }
    }

    fun isUserAddress(input: String): Boolean {
        // Returns false until requireUserAddress has succeeded, because userAddress stays null
        // until then.
        return input == userAddress
    }
}
