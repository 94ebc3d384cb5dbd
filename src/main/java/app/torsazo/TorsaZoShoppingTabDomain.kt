/*
 * Shopping tab state from the launch result: a latest timestamp and a URL.
 */
package app.torsazo

data class TorsaZoShoppingTabDomain(
    val latestTimestamp: Long,
    val url: String
)
