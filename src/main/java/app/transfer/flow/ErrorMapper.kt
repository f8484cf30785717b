/*
 * Maps a list of validation cause strings to one app error marker, or to null when nothing known
 * matches. Branches are checked from top to bottom and the first match wins, so a list holding
 * both INSUFFICIENT_XTZ_BALANCE and EXCHANGE_ZERO_TOKENS yields InsufficientXTZ.
 */
package app.transfer.flow

import app.error.ErrorMarker
import app.error.IgnoredErrors
import io.calvinor.kotlintezos.model.ValidationError
import io.calvinor.smartwallet.data.model.error.BakerCantDelegate
import io.calvinor.smartwallet.data.model.error.ExchangeDeadlineTimeout
import io.calvinor.smartwallet.data.model.error.ExchangeError
import io.calvinor.smartwallet.data.model.error.ExchangeInvalidTokens
import io.calvinor.smartwallet.data.model.error.ExchangeZeroTokens
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.calvinor.smartwallet.data.model.error.InvalidAddressError
import io.calvinor.smartwallet.data.model.error.UnchangedDelegate

object ErrorMapper {

    fun map(causes: List<String>): ErrorMarker? {
        return when {
            causes.contains(ValidationError.INSUFFICIENT_XTZ_BALANCE) -> {
                InsufficientXTZ()
            }
            // These checks compare whole list entries for an exact match, unlike the substring
            // search in the fallback branch.
            causes.contains(ValidationError.INVALID_CONTRACT) || causes.contains(ValidationError.INVALID_DELEGATE) -> {
                InvalidAddressError()
            }
            causes.contains(ValidationError.BAKER_CANT_DELEGATE) || causes.contains(
                ValidationError.INVALID_DELEGATE
            ) -> {
                BakerCantDelegate()
            }
            causes.contains(ValidationError.UNCHANGED_DELEGATED) || causes.contains(
                ValidationError.INVALID_DELEGATE
            ) -> {
                UnchangedDelegate()
            }
            causes.contains(ValidationError.UNCHANGED_DELEGATED) || causes.contains(
                ValidationError.INVALID_DELEGATE
            ) -> {
                UnchangedDelegate()
            }
            causes.contains(ValidationError.EXCHANGE_ZERO_TOKENS) -> {
                ExchangeZeroTokens()
            }
            causes.contains(ValidationError.EXCHANGE_INVALID_SWAP) -> {
                ExchangeInvalidTokens()
            }
            causes.contains(ValidationError.EXCHANGE_INVALID_DEADLINE) -> {
                ExchangeDeadlineTimeout()
            }
            else -> {
                // In the fallback, the ignored codes are tried in their listed order. For each
                // code, the first cause that contains it as a substring is returned whole inside
                // an ExchangeError. An empty causes list, or one with no such substring, ends at
                // null.
                IgnoredErrors.ignoredErrorCodes.forEach {
                    causes.firstOrNull { v -> v.contains(it) }?.let { fetchedError ->
                        return ExchangeError(fetchedError)
                    }
                }
                null
            }
        }
    }
}
