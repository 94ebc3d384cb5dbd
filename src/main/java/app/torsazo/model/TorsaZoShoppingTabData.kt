/*
 * Groups the shopping tab URL with its last update time, both taken from the response.
 */
package app.torsazo.model

internal data class TorsaZoShoppingTabData(
    val latestTimestamp: Long,
    val url: String
)
