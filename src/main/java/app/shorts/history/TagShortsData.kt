package app.shorts.history

data class TagShortsData(
    val shortsId: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String,
    val product: TagShortsProductData?,
    val userName: String,
    val profileUrl: String
) {
    companion object
}
