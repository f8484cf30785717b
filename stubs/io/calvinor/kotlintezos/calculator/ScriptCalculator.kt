// Stand-in for the Tezos SDK's Dexter calculator: calls the functions of the calculation script
// (asset dexter-calculations_index-mobile.min.js, loaded into the engine's scope by
// ScriptLoadCallable) through Rhino, with string arguments and a string result.
package io.calvinor.kotlintezos.calculator

import app.script.actions.CallAction
import io.calvinor.kotlintezos.model.Mutez
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Function
import org.mozilla.javascript.ScriptableObject
import java.math.BigDecimal
import java.math.BigInteger

class ScriptCalculator(val engine: ScriptEngineHolder) {

    fun execute(function: String, vararg args: String): String {
        val scope = engine.scope ?: throw IllegalStateException("The Dexter calculation script is not loaded")
        val target = ScriptableObject.getProperty(scope, function) as? Function
            ?: throw IllegalArgumentException("The Dexter calculation script has no function $function")
        val result = ContextFactory.getGlobal().call(CallAction(target, scope, scope, arrayOf<Any>(*args)))
        return Context.toString(result)
    }

    /** Tokens out per mutez in (raw units, pool fee included). */
    fun xtzToTokenRate(xtzAmount: Mutez, xtzPoolBalance: Mutez, tokenPoolBalance: BigInteger): BigDecimal =
        BigDecimal(execute("xtzToTokenExchangeRate", xtzAmount.asString(), xtzPoolBalance.asString(), tokenPoolBalance.toString()))

    /** Mutez out per token unit in (raw units, pool fee included). */
    fun tokenToXtzRate(tokenBalance: BigInteger, xtzPoolBalance: Mutez, tokenPoolBalance: BigInteger): BigDecimal =
        BigDecimal(execute("tokenToXtzExchangeRate", tokenBalance.toString(), xtzPoolBalance.asString(), tokenPoolBalance.toString()))

    /** XTZ per token at the pool's current price (decimal units). */
    fun marketRate(xtzPoolBalance: Mutez, tokenPoolBalance: BigInteger, decimals: Int): BigDecimal =
        BigDecimal(execute("tokenToXtzMarketRate", xtzPoolBalance.asString(), tokenPoolBalance.toString(), decimals.toString()))
}
