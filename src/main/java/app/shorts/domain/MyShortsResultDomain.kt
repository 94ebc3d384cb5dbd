/*
 * Turns a history-layer record of the viewer's own shorts into a domain value. The companion
 * factory copies every field across unchanged except the resource state, which is rebuilt from its
 * code.
 */
package app.shorts.domain

import app.shorts.history.MyShortsResultData
import show.grip.domain.model.ResourceState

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
    val resourceState: ResourceState,
) {
    companion object {
        /**
         * The resource state is re-resolved through ResourceState.fromCode using the data object's
         * code, so the result holds the domain type rather than the data-layer one.
         */
        fun of(data: MyShortsResultData): MyShortsResultDomain = with(data) {
            MyShortsResultDomain(
                shortsId = shortsId,
                userId = userId,
                userName = userName,
                profileUrl = profileUrl,
                title = title,
                coverUrl = coverUrl,
                playbackUrl = playbackUrl,
                viewCount = viewCount,
                createdAt = createdAt,
                published = published,
                punished = punished,
                resourceState = ResourceState.fromCode(resourceState.code),
            )
        }
    }
}
