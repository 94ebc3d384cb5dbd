/*
 * Values for sharing one shorts item; the image and profile URLs may be null.
 */
package shorts.history

data class ShortsHistoryListItemShareData(
    val shortsId: String,
    val imageUrl: String?,
    val description: String,
    val profileUrl: String?,
    val userName: String,
    val viewCount: Long,
)
