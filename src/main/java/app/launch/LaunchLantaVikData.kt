/*
 * Immutable record holding a URL, a sequence number and a start/end timestamp pair, compared by
 * value.
 */
package app.launch

data class LaunchLantaVikData(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
)
