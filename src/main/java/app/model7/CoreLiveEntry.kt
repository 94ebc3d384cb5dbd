/*
 * Describes one live content item: its owner, titles, cover and video URLs, counts, messages and
 * game type.
 */
package app.model7

import co.dalleno.common.type.GameType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

data class CoreLiveEntry(
    val contentId: String,
    val contentType: ContentType,
    val userName: String,
    val userId: String,
    val viewTitle: String?,
    val subTitle: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: Long,
    val currentEventMessage: String,
    val welcomeMessage: String,
    val gameType: GameType,
    val accUserCount: Long,
) {
    /**
     * Built once from contentId, contentType and coverUrl; as a body property it stays out of
     * equals, hashCode, copy and toString.
     */
    val contentKey = ContentKeyWithCover(contentId, contentType, coverUrl)
}
