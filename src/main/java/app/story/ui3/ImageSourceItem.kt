package app.story.ui3

/** An image of the story editor: a picked local file or an image already uploaded. */
sealed class ImageSourceItem {
    abstract val path: String

    data class Local(override val path: String) : ImageSourceItem()

    data class Remote(override val path: String) : ImageSourceItem()

    fun getUrl(): String = path
}
