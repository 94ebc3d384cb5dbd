/*
 * Holds a sequence number, a URL and start and end timestamps.
 */
package app.lantavik

data class LantaVikDomain(
    val sequence: Int,
    val url: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
)
