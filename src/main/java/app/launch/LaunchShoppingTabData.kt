/*
 * Immutable record of a URL with its latest timestamp, held in LaunchResultData.shoppingTab.
 */
package app.launch

data class LaunchShoppingTabData(
    val latestTimestamp: Long,
    val url: String,
)
