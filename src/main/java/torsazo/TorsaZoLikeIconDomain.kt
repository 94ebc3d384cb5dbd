/*
 * Holds the like icon URL lists for the user's own likes and for others', plus an effect color.
 */
package torsazo

data class TorsaZoLikeIconDomain(
    val myIconUrls: List<String>,
    val otherIconUrls: List<String>,
    val effectColor: String,
)
