/*
 * Turns throwables into user-facing text using the context's string resources. messageFor is the
 * entry point. It sends Tezos errors, or throwables caused by one, to messageForTezosError, and
 * app error markers to messageForAppError. Anything else falls back to the throwable's own
 * message. When nothing more specific is found, every path ends at the generic error string, which
 * is read once at construction as defaultMessage.
 */
package app.activityresult

import android.content.Context
import app.error.AppError
import app.error.ErrorMarker
import app.error.ErrorType
import io.calvinor.kotlintezos.model.ErrorCode
import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.ValidationError
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor
import io.calvinor.smartwallet.data.model.error.BakerCantDelegate
import io.calvinor.smartwallet.data.model.error.ExchangeError
import io.calvinor.smartwallet.data.model.error.ExchangeInvalidTokens
import io.calvinor.smartwallet.data.model.error.ExchangeZeroTokens
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.calvinor.smartwallet.data.model.error.InvalidAddressError
import io.calvinor.smartwallet.data.model.error.OperationInProgress
import io.calvinor.smartwallet.data.model.error.UnchangedDelegate
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * From [Throwable]s to [String]s
 */
class ErrorMessageResolver(private val context: Context) {

    /**
     * Resolved once when the resolver is built, not on each call.
     */
    private val defaultMessage = context.getString(R.string.error_generic)

    /**
     * A null error and an error with a null message both give the generic string.
     */
    fun messageOrDefault(error: Throwable?): String =
        error?.message ?: defaultMessage

    /**
     * Inform the user about the kind of error produced
     * by the [ErrorMarker].
     */
    fun messageForAppError(error: ErrorMarker): String = when (error) {
        is AppError -> when (error.type) {
            ErrorType.WALLET_NOT_FOUND -> {
                context.getString(R.string.error_wallet)
            }
            ErrorType.INVALID_SEED_PHRASE -> {
                context.getString(R.string.error_invalid_seed_phrase)
            }
            // A missing exchange fee reuses the insufficient-funds title, the same text
            // InsufficientXTZ gets below.
            ErrorType.MISSING_EXCHANGE_FEE -> {
                context.getString(R.string.error_transaction_insufficient_funds_title)
            }
            // Uses the error's own text; if that is null, messageOrDefault also ends at the
            // generic string.
            ErrorType.EXCHANGE_ERROR -> {
                error.message ?: messageOrDefault(error)
            }
            else -> messageOrDefault(error)
        }
        is OperationInProgress -> {
            context.getString(R.string.error_transaction_counter)
        }
        is InvalidAddressError -> {
            context.getString(R.string.error_transaction_invalid_address_title)
        }
        is InsufficientXTZ -> {
            context.getString(R.string.error_transaction_insufficient_funds_title)
        }
        is BakerCantDelegate -> {
            context.getString(R.string.error_transaction_baker_cant_delegate_title)
        }
        is UnchangedDelegate -> {
            context.getString(R.string.error_transaction_delegation_unchanged)
        }
        is ExchangeZeroTokens -> {
            context.getString(R.string.error_transaction_exchange_higher_than_zero)
        }
        is ExchangeInvalidTokens -> {
            context.getString(R.string.error_transaction_exchange_out_of_sync)
        }
        is ExchangeError -> {
            // This may be null; the trailing elvis then turns it into the generic string, as it
            // does for unmatched markers.
            error.message
        }
        else -> null
    } ?: messageOrDefault(null)

    /**
     * Order matters: the cause check runs before the ErrorMarker check, so a marker whose cause is
     * a TezosError gets the Tezos message.
     */
    fun messageFor(error: Throwable): String {
        return when {
            error is TezosError -> {
                messageForTezosError(error)
            }
            error.cause is TezosError -> {
                messageForTezosError(error.cause as TezosError)
            }
            error is ErrorMarker -> {
                messageForAppError(error)
            }
            else -> messageOrDefault(error)
        }
    }


    /** The node's own text for one error, else its id. */
    private fun errorMessageOf(error: OperationError): String =
        error.message ?: error.value ?: defaultMessage

    fun messageForTezosError(exception: TezosError): String {
        val errorException = exception.exception
        // Connectivity failures take priority over everything else, including a counter code or
        // node errors.
        if (errorException is ConnectionInterceptor.NoConnectivityException
            || errorException is ConnectionInterceptor.NoInternetException
            || errorException is ConnectException) {
            return context.getString(R.string.error_no_connection)
        }

        // This is the same text an OperationInProgress marker gets.
        if (exception.code == ErrorCode.COUNTER) {
            return context.getString(R.string.error_transaction_counter)
        }
        // Try to find the best message
        exception.errors?.let { operationErrors ->
            if (operationErrors.isNotEmpty()) {
                // An insufficient-balance type anywhere in the list beats every other error.
                // Otherwise the first error with a value is used, falling back to the first error.
                return if (operationErrors?.values()?.contains(ValidationError.INSUFFICIENT_XTZ_BALANCE) == true) {
                    context.getString(R.string.error_transaction_insufficient_funds)
                } else {
                    // For example, errors [A(value=null), B(value="x")] give B's message, or "x"
                    // when B has no message.
                    operationErrors.firstOrNull { detail -> detail.value != null }?.let {
                        return errorMessageOf(it)
                    } ?: return errorMessageOf(operationErrors[0])
                }
            }
        }
        // Reached only when there are no node errors: I/O-style failures get the generic text, a
        // space, then the retry hint.
        return if (errorException is IOException || errorException is UnknownHostException) {
            context.getString(R.string.error_generic) + " " + context.getString(R.string.error_try_again)
        } else {
            messageOrDefault(exception)
        }
    }
}

/** The error types (last part of each id) of the node's errors. */
private fun List<OperationError>.values(): List<String> = map { it.type }
