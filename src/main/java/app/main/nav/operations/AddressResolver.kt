/*
 * Turns operation addresses into display names, and operations into a millisecond timestamp paired
 * with their status. It uses the contacts and the optional baker list given at construction.
 */
package app.main.nav.operations

import app.contact.MagmaContact
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation as TezosOperation
import app.util.shortenAddress
import app.util.toDate
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import java.util.Date

class AddressResolver(
    private val contacts: List<MagmaContact>,
    private val bakers: List<TezosBakerResponse>?
) {

    fun resolveAliasName(tzKtAlias: TzKtAlias): String {
        val address = tzKtAlias.address
        val contactName = contacts.find { magmaContact ->
            magmaContact.tezosAddresses.any { it.address == address }
        }?.name
        val delegateName = bakers?.find { it.address == address }?.name
        // Precedence is contact name, then baker name, then the alias carried by the TzKtAlias,
        // then the shortened address. An address that no contact or baker matches and that has a
        // null alias yields the shortened form.
        return contactName ?: delegateName ?: tzKtAlias.alias ?: shortenAddress(address)
    }

    fun toTimeStatusPair(operation: TezosOperation): Pair<Long, OperationStatus> {
        // An operation whose date cannot be derived is stamped with the current time instead.
        val date: Long = operation.toDate()?.time ?: Date().time
        return Pair(date, operation.status)
    }
}
