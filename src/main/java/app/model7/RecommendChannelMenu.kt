/*
 * Pairs a recommended channel menu's title with its image URL.
 */
package app.model7

data class RecommendChannelMenu(
    val title: String,
    val imageUrl: String
)
