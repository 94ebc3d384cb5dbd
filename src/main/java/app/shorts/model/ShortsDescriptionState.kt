/*
 * Holds description text, expansion flag, view count, creation time, width and hashtags,
 * defaulting to empty values.
 */
package app.shorts.model

data class ShortsDescriptionState(
    val descriptionText: String = "",
    val isDescriptionExpanded: Boolean = false,
    val viewCountText: CharSequence = "",
    val createdDate: Long = 0,
    val descriptionWidth: Int = 0,
    val hashtags: List<String> = emptyList()
)
