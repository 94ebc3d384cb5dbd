package app.story.ui3

/** A row of the story editor's image list: the add-image header with the image count, or an image. */
sealed class ShortsListViewItem {
    data class Header(val count: Int) : ShortsListViewItem()

    data class Item(val source: ImageSourceItem) : ShortsListViewItem()
}
