/*
 * Holds a wallet repository and declares no behaviour of its own.
 */
package app.injection.wallet

import app.security.pin.WalletRepository

class WalletStorage(val walletLocalSource: WalletRepository)
