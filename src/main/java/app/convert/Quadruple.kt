package app.convert

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
): Serializable {

    /**
     * Returns string representation of the [Quadruple] including its [first], [second], [third], [fourth] values.
     */
    override fun toString(): String = "($first, $second, $third,$fourth)"
}
