/*
 * Wraps a BigDecimal as a Kotlin Number that can also be ordered. The conversions delegate to the
 * BigDecimal, division rounds, and equality, hashing and toString all ignore scale.
 */
package app.convert

import java.math.BigDecimal
import java.math.MathContext

class DecimalNumber(private val value: BigDecimal) : Number(), Comparable<DecimalNumber> {
    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value.toLong()

    override fun toFloat(): Float = value.toFloat()

    override fun toDouble(): Double = value.toDouble()

    override fun toShort(): Short = value.toShort()

    override fun toByte(): Byte = value.toByte()

    override fun compareTo(other: DecimalNumber): Int {
        return value.compareTo(other.value)
    }

    fun divide(other: DecimalNumber): DecimalNumber {
        // DECIMAL128 rounds to 34 significant digits, half-even, so a quotient like 1/3 returns a
        // value instead of throwing. A zero divisor still throws ArithmeticException.
        return DecimalNumber(value.divide(other.value, MathContext.DECIMAL128))
    }

    // Numeric equality, so values differing only in scale are equal
    override fun equals(other: Any?): Boolean {
        if(other is DecimalNumber){
            return value.compareTo(other.value) == 0
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashing the double's text keeps this consistent with equals: 1.0 and 1.00 both give
        // "1.0".
        return value.toDouble().toString().hashCode()
    }

    override fun toString(): String {
        return value.toDouble().toString()
    }
}
