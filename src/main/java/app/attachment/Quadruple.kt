/*
 * Serializable four-value tuple with value equality, printed as a parenthesized, comma-separated
 * list.
 */
package app.attachment

import java.io.Serializable

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
) : Serializable {

    override fun toString(): String = "($first, $second, $third,$fourth)"
}
