/*
 * Holds one shorts item of a user's list with its page cursor and owner id. Either of two response
 * types can build it, and the two differ only in how they fill the pin and stack fields.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep
import co.dalleno.shorts.data.model.ShortsResourceStateData
import co.dalleno.shorts.data.source.remote.model.MyShortsResponse
import co.dalleno.shorts.data.source.remote.model.ProfileShortsResponse

@Keep
data class MyShortsEntity(
    val shortsId: String,
    val cursor: Int,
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
    val resourceState: ShortsResourceStateData,
    val pinned: Boolean,

    val stackId: Long,
) {
    companion object {
        /**
         * Sets pinned to false and stackId to 0 whatever the response holds. The arguments are
         * positional, so their order must follow the constructor.
         */
        fun fromMyShortsResponse(value: MyShortsResponse, cursor: Int, userId: String): MyShortsEntity =
            with(value) {
                MyShortsEntity(
                    shortsId, cursor, userId,
                    userName, profileUrl, title, coverUrl, playbackUrl,
                    viewCount, createdAt, published, punished, resourceState, false, 0,
                )
            }

        /**
         * Copies pinned from the profile response and takes stackId from the caller, so only
         * entries built here can carry pin and stack data.
         */
        fun fromProfileShortsResponse(value: ProfileShortsResponse, cursor: Int, userId: String, stackId: Long): MyShortsEntity =
            with(value) {
                MyShortsEntity(
                    shortsId, cursor, userId,
                    userName, profileUrl, title, coverUrl, playbackUrl,
                    viewCount, createdAt, published, punished, resourceState, pinned, stackId,
                )
            }
    }
}
