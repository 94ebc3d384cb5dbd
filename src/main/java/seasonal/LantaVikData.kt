/*
 * Holds one sequence-numbered URL paired with a start and an end timestamp.
 */
package seasonal

data class LantaVikData(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long
)
