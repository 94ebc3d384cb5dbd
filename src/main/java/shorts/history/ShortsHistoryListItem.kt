package shorts.history

data class ShortsHistoryListItem(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val viewCount: Long,
    val likeCount: Long,
    val duration: Long,
    val createdAt: Long,
    val userId: String,
    val userName: String,
    val profileUrl: String,
) {
    /**
     * Newlines become spaces so the title fits a single line; "a\nb" yields "a b". Other line
     * breaks such as "\r" are kept.
     */
    val titleOneLine = title.replace("\n", " ")

    /**
     * Empty companion so other files can add extension factories or sample items.
     */
    companion object
}
