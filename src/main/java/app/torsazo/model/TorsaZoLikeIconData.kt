/*
 * Holds separate icon URL lists for my and other likes, plus one effect color.
 */
package app.torsazo.model

data class TorsaZoLikeIconData(
    val myIconUrls: List<String>,
    val otherIconUrls: List<String>,
    val effectColor: String
)
