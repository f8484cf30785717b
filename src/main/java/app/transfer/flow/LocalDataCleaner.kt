/*
 * Wipes locally stored user data: both preference stores, the wallet repository's secure and flag
 * preferences, the in-memory balance and wallet caches, and the database. It also resets the
 * analytics tracker, and the database is handled last.
 */
package app.transfer.flow

import app.analytics.Tracker
import app.storage.prefs.AppPreferences
import app.storage.prefs.PermissionPreferences
import app.di.helpers.TokenBalanceCache
import app.di.singletons.WalletList
import app.security.pin.WalletRepository
import io.calvinor.smartwallet.data.core.db.MagmaDatabase

class LocalDataCleaner(private val permissionPreferences: PermissionPreferences,
                       private val appPreferences: AppPreferences,
                       private val walletLocalSource: WalletRepository,
                       private val tokenBalanceLocalSource: TokenBalanceCache,
                       private val operationsLocalSource: WalletList,
                       private val database: MagmaDatabase,
                       private val analyticsTracker: Tracker) {

    /**
     *  Removes all the data that could be belonged to the User.
     */
    fun clearAll() {
        permissionPreferences.clearPreferences()
        appPreferences.clearPreferences()
        with(walletLocalSource) {
            securePreferences.get()?.run {
                val mk = edit()
                // Each key is removed before clear() is called, and the edits are only committed
                // by apply() below. When securePreferences yields null, this whole block is
                // skipped.
                all.keys.forEach {
                    mk.remove(it)
                }
                mk.clear()
                mk.apply()
            }

            flagPreferences.clearPreferences()
        }
        tokenBalanceLocalSource.run {
            // New empty collections are assigned rather than clearing the old ones, so any code
            // still holding the previous instances keeps their contents.
            balances = HashMap()
        }
        operationsLocalSource.run {
            wallets = ArrayList()
            timestamp = 0
        }
        analyticsTracker.reset()
        database.clearAndRecreate()
    }
}
