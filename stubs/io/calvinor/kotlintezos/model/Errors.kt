// Stands in for the Tezos SDK (not available here): errors and statuses of node and indexer calls.
package io.calvinor.kotlintezos.model

enum class TezosErrorType {
    INTERNAL_ERROR,
    NETWORK_ERROR,
    RPC_ERROR,
    FAILED_OPERATION,
    COUNTER,
    FORGE_MISMATCH,
    UNKNOWN
}

/** The code of a [TezosError]; the same values as [TezosErrorType]. */
typealias ErrorCode = TezosErrorType

/** One error the node or an indexer reported; [type] is the last part of its id, [value] the raw id. */
data class OperationError(
    val type: String,
    val value: String?,
    val message: String? = null
)

/**
 * The failure of a node or indexer call.
 */
class TezosError @JvmOverloads constructor(
    val type: TezosErrorType,
    val errors: List<OperationError>? = null,
    val exception: Throwable? = null
) : RuntimeException(errors?.firstOrNull()?.let { it.message ?: it.value ?: it.type } ?: exception?.message ?: type.name, exception) {

    val code: ErrorCode get() = type

    companion object {
        /** OperationError of a node/indexer error id such as "proto.009-PsFLoren.contract.balance_too_low". */
        @JvmStatic
        fun errorOf(id: String, message: String? = null): OperationError =
            OperationError(id.substringAfterLast('.'), id, message)
    }
}

/** Error types found in node errors (last part of the error id). */
object RpcErrorType {
    const val INSUFFICIENT_XTZ_BALANCE = "balance_too_low"
    const val COUNTER_IN_THE_PAST = "counter_in_the_past"
    const val UNREVEALED_KEY = "unrevealed_key"
    const val SCRIPT_REJECTED = "script_rejected"
}

/** Error ids and contract failures the app tells the user about. */
object ValidationError {
    const val INSUFFICIENT_XTZ_BALANCE = "balance_too_low"
    const val INVALID_CONTRACT = "invalid_contract_notation"
    const val INVALID_DELEGATE = "unregistered_delegate"
    const val BAKER_CANT_DELEGATE = "no_deletion"
    const val UNCHANGED_DELEGATED = "unchanged"
    // Contract failures (FAILWITH strings) of the Dexter exchange, as the indexer reports them in "with".
    const val EXCHANGE_ZERO_TOKENS = "tokens_bought_zero"
    const val EXCHANGE_INVALID_SWAP = "min_out_not_met"
    const val EXCHANGE_INVALID_DEADLINE = "deadline_passed"
}

enum class Kind { TEMPORARY, PERMANENT, BRANCH }

data class DefaultError(val kind: Kind, val summary: String?)

/** Status of an applied operation (indexes 3 and 4 carry no errors). */
enum class OperationStatus {
    PENDING,
    FAILED,
    BACKTRACKED,
    APPLIED,
    SKIPPED,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(value: String?): OperationStatus =
            values().firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
