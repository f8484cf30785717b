// Stands in for the Tezos SDK (not available here): XTZ amounts in mutez (1 tez = 1 000 000 mutez).
package io.calvinor.kotlintezos.model

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class Mutez(val rawValue: BigInteger) : Comparable<Mutez> {

    constructor(mutez: Long) : this(BigInteger.valueOf(mutez))

    /** The amount in tez. */
    val value: BigDecimal get() = toTez()

    /** The amount in tez, negative when below zero. */
    val signedDecimalRepresentation: BigDecimal get() = toTez()

    fun toTez(): BigDecimal = BigDecimal(rawValue).movePointLeft(DECIMALS).setScale(DECIMALS)

    fun toDecimal(): BigDecimal = toTez()

    fun boxed(): BigDecimal = toTez()

    fun toTezString(): String = toTez().stripTrailingZeros().toPlainString()

    /** The amount in mutez, as an integer string. */
    fun asString(): String = rawValue.toString()

    fun stringValue(): String = rawValue.toString()

    fun toRawString(): String = rawValue.toString()

    fun serialize(): String = rawValue.toString()

    operator fun plus(other: Mutez): Mutez = Mutez(rawValue.add(other.rawValue))

    operator fun minus(other: Mutez): Mutez = Mutez(rawValue.subtract(other.rawValue))

    fun increasedBy(other: Mutez): Mutez = plus(other)

    fun decreasedBy(other: Mutez): Mutez = minus(other)

    fun subtract(other: Mutez): Mutez = minus(other)

    fun multiply(factor: BigDecimal): Mutez =
        Mutez(BigDecimal(rawValue).multiply(factor).setScale(0, RoundingMode.HALF_UP).toBigIntegerExact())

    fun multiply(factor: Double): Mutez = multiply(BigDecimal(factor.toString()))

    fun multiply(factor: Long): Mutez = Mutez(rawValue.multiply(BigInteger.valueOf(factor)))

    override fun compareTo(other: Mutez): Int = rawValue.compareTo(other.rawValue)

    override fun equals(other: Any?): Boolean = other is Mutez && other.rawValue == rawValue

    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = toTezString()

    companion object {
        const val DECIMALS = 6

        @JvmField
        val ZERO = Mutez(BigInteger.ZERO)

        @JvmStatic
        val zero: Mutez get() = ZERO

        /** From an amount in tez (rounded half up to whole mutez). */
        @JvmStatic
        fun of(tez: BigDecimal): Mutez =
            Mutez(tez.movePointRight(DECIMALS).setScale(0, RoundingMode.HALF_UP).toBigIntegerExact())

        @JvmStatic
        fun of(tez: Double): Mutez = of(BigDecimal(tez.toString()))

        @JvmStatic
        fun of(tez: Long): Mutez = of(BigDecimal.valueOf(tez))

        @JvmStatic
        fun of(tez: Int): Mutez = of(BigDecimal.valueOf(tez.toLong()))

        @JvmStatic
        fun from(tez: Double): Mutez = of(tez)

        @JvmStatic
        fun from(tez: BigDecimal): Mutez = of(tez)

        @JvmStatic
        fun fromTez(tez: BigDecimal): Mutez = of(tez)

        @JvmStatic
        fun fromTez(tez: Double): Mutez = of(tez)

        @JvmStatic
        fun fromTez(tez: String): Mutez = of(BigDecimal(tez.trim()))

        @JvmStatic
        fun fromDecimal(tez: BigDecimal): Mutez = of(tez)

        /** From an amount in mutez written as a number ("1500", "1500.0"); fractions of a mutez are dropped. */
        @JvmStatic
        fun fromString(mutez: String): Mutez =
            Mutez(BigDecimal(mutez.trim().trim('"')).setScale(0, RoundingMode.DOWN).toBigIntegerExact())

        @JvmStatic
        fun fromRawString(mutez: String): Mutez = fromString(mutez)

        /** Reads what [serialize] wrote. */
        @JvmStatic
        fun parse(mutez: String): Mutez = fromString(mutez)

        @JvmStatic
        fun toTez(mutez: Mutez): BigDecimal = mutez.toTez()
    }
}
