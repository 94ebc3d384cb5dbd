/*
 * Local record of one short, built from a YourShortsResponse plus the cursor and userId supplied
 * by the caller.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.source.remote.model.YourShortsResponse

@Keep
data class YourShortsEntity (
    val shortsId: String,
    val cursor: Int,
    val userName: String,
    val profileUrl: String,
    val title: String,
    val coverUrl: String,
    val playbackUrl: String?,
    val viewCount: Long,
    val createdAt: Long,
    val userId: String,
) {
    companion object {
        /**
         * Copies every response field unchanged; cursor and userId come from the caller, so the
         * same response stored under another cursor or user gives a distinct, unequal entity.
         */
        fun fromResponse(it: YourShortsResponse, cursor: Int, userId: String): YourShortsEntity {
            return YourShortsEntity(
                shortsId = it.shortsId,
                cursor = cursor,
                userName = it.userName,
                profileUrl = it.profileUrl,
                title = it.title,
                coverUrl = it.coverUrl,
                playbackUrl = it.playbackUrl,
                viewCount = it.viewCount,
                createdAt = it.createdAt,
                userId = userId
            )
        }
    }
}
