/*
 * Sealed result of one amount check. isValid reports the flag each subclass passes up, and the
 * pool variants also carry the available amount so a failure can be shown.
 */
package app.exchange.amount

import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger

sealed class Validation(private val validFlag: Boolean) {
    open fun isValid() = validFlag

    data class BaseValidation(val valid: Boolean) : Validation(valid)
    data class ZeroValidation(val valid: Boolean) : Validation(valid)
    data class TokenPoolBalance(val valid: Boolean, val tokenPool: BigInteger) : Validation(valid)
    data class TokenTezBalance(val valid: Boolean, val tezPool: Mutez) : Validation(valid)
}
