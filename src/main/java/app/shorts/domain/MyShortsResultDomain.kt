package app.shorts.domain

data class MyShortsResultDomain(
    val shortsId: String,
    val userId: String,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long,
    val published: Boolean,
    val punished: Boolean,
    val resourceState: EventStore,
) {
    companion object
}
