/*
 * Holds one story image as its URL string, with data class equality and copy.
 */
package feed.story.image

data class StoryImageItem(
    val url: String,
)
