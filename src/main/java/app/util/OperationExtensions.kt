@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The operation's time, read from the indexer's ISO 8601 UTC timestamp; null when unreadable.
 */
fun TzKtOperation.toDate(): Date? = try {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(timestamp)
} catch (e: ParseException) {
    null
}

/**
 * Orders operations as the indexer numbers them: later operations have larger ids.
 */
fun TzKtOperation.sortKey(): Long = id

/**
 * The error ids the node reported; none when there were no errors.
 */
fun List<OperationError>?.errorTypes(): List<String> = this?.map { it.type } ?: emptyList()

/**
 * Node error ids carry the protocol in front ("proto.x.contract.balance_too_low"), so the id is
 * matched at the end.
 */
fun List<String>.containsErrorType(type: String): Boolean = any { it == type || it.endsWith(".$type") }

/**
 * An operation the user sent: a transaction not made by a contract within another operation.
 */
fun TzKtOperation.isMainOperation(): Boolean = this is TzKtTransaction && !isInternal

/**
 * Builds the transfer only when all three decoded parts are there; null otherwise.
 */
fun <A, B, C, R> findTransfer(first: A?, second: B?, third: C?, build: (A, B, C) -> R): R? =
    if (first != null && second != null && third != null) build(first, second, third) else null

/**
 * Builds the transfer only when both decoded parts are there; null otherwise.
 */
fun <A, B, R> findTransferByParameters(first: A?, second: B?, build: (A, B) -> R): R? =
    if (first != null && second != null) build(first, second) else null
