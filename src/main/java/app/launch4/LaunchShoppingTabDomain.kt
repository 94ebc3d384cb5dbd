/*
 * Immutable pair of a shopping tab URL and its latest timestamp.
 */
package app.launch4

data class LaunchShoppingTabDomain(
    val latestTimestamp: Long,
    val url: String
)
