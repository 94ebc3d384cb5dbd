/*
 * Keeps two separate icon URL lists, myIconUrls and otherIconUrls, plus one shared effect color
 * string.
 */
package app.launch

data class LaunchLikeIconData(
    val myIconUrls: List<String>,
    val otherIconUrls: List<String>,
    val effectColor: String,
)
