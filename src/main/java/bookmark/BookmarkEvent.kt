package bookmark

/** A request to open the bookmarks of a user. */
data class BookmarkEvent(val userId: String)
