/*
 * When called, keeps the operations from the local source's wallets list that were exchanged with
 * one contact. A send matches on its destination and a receive on its sender; each must equal any
 * of the contact's Tezos addresses, and other operation types are dropped.
 */
package app.main.nav.operations

import app.contact.MagmaContact
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction
import app.transfer.data.TransferDependencies
import app.wallet.operation.Operation
import app.wallet.operation.ReceiveOperation
import app.wallet.operation.SendOperation
import java.util.concurrent.Callable

class TransactionAddressFilter(
    private val walletData: OperationsViewModel,
    private val tokenReference: MagmaContact,
) : Callable<List<Operation>> {
    override fun call(): List<Operation> {
        val model: TransferDependencies = walletData.useCase
        val allAddressesOfToken = tokenReference.tezosAddresses

        return model.localSource.wallets
            .filter {
                // A receive's sender is read from its first TzKt operation, which must be a
                // TzKtTransaction. Example: with contact addresses {A, B}, a send to B is kept and
                // a receive from C is dropped.
                val value = when (it) {
                    is SendOperation -> allAddressesOfToken.any { source ->
                        source.address == it.destination.address
                    }
                    is ReceiveOperation -> allAddressesOfToken.any { source ->
                        source.address == (it.tzKtOperations.get(0) as TzKtTransaction).sender.address
                    }
                    else -> false
                }
                value
            }
    }
}
