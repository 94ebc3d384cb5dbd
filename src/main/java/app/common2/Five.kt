package app.common2

import java.io.Serializable

/** Five values held together, like [Pair] and [Triple]. */
data class Five<out A, out B, out C, out D, out E>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
) : Serializable
