/*
 * Immutable value pairing a sequence number and URL with start and end timestamps.
 */
package app.launch4

data class LaunchLantaVikDomain(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long
)
