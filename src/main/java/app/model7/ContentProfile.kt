/*
 * Holds a content item's title, live flag, owner, tags and category names.
 */
package app.model7

internal data class ContentProfile(
    val title: String,
    val isLive: Boolean,
    val ownerId: String,
    val tagList: List<String>,
    val categoryNameList: List<String>
)
