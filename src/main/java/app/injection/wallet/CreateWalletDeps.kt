/*
 * Groups the wallet repository and the creation use case so they can be passed around together.
 */
package app.injection.wallet

import app.security.pin.WalletRepository

class CreateWalletDeps(
    val walletLocalSource: WalletRepository,
    val createWalletUseCase: CreateWalletUseCase
)
