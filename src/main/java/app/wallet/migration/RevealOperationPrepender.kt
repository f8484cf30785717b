/*
 * Puts a reveal operation at the front of the migration list when the node reports that the source
 * account needs one, rebuilding the public key from secure storage.
 */
package app.wallet.migration

import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.crypto.AccountKey
import io.calvinor.kotlintezos.crypto.KeyDefaults
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.RevealOperation
import io.calvinor.kotlintezos.model.operation.fees.OperationFees

class RevealOperationPrepender(
    val service: MigrationService,
    val operations: ArrayList<Operation>,
    val address: String,
) : Function<Boolean, List<Operation>> {

    override fun apply(needsReveal: Boolean): List<Operation> {
        if (needsReveal) {
            // Storage is read only when a reveal is needed, so a missing key fails the migration
            // only in that case.
            val storedKey = service.walletLocalSource.securePreferences.getString("smart.wallet.public_key")
            // The key is stored as the text of its byte array, e.g. "[1, 2, 3]"
            val keyBytes = storedKey?.let { stored ->
                val parts = stored.substring(1, stored.length - 1).split(", ")
                // The first and last characters are dropped as brackets and the rest is split on
                // ", ". For "[1, 2, 3]" that gives bytes 1, 2 and 3. Each part must fit a signed
                // byte (-128 to 127), or toByte throws NumberFormatException.
                ByteArray(parts.size) { parts[it].toByte() }
            }
            // With no stored key, no reveal can be built for this account.
            val publicKey = keyBytes?.let { AccountKey(it) }
                ?: throw IllegalStateException("No public key stored for the reveal operation")
            // Index 0 places the reveal before any undelegation or transfer. The list passed in is
            // changed in place and is also the one returned.
            operations.add(
                0, RevealOperation(
                    address, publicKey, OperationFees.DEFAULT
                )
            )
        }

        return operations
    }
}
