/*
 * Holds one stored live-entry row and turns it into the domain CoreLiveEntry through toModel,
 * which copies every field except entryId.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import co.dalleno.common.type.GameType
import app.model7.CoreLiveEntry
import show.grip.domain.model.ContentType

@Keep
data class CoreLiveEntryEntity(
    val entryId: Long,
    val contentId: String,
    val contentType: ContentType,
    val userName: String,
    val userId: String,
    val viewTitle: String?,
    val subTitle: String,
    val currentEventMessage: String,
    val welcomeMessage: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: Long,
    val gameType: GameType,
    val accUserCount: Long
) {
    fun toModel(): CoreLiveEntry {
        // Arguments are positional, so their order must follow CoreLiveEntry's constructor, not
        // this class's field order; here currentEventMessage and welcomeMessage come after
        // viewCount, and entryId is left out.
        return CoreLiveEntry(
            contentId,
            contentType,
            userName,
            userId,
            viewTitle,
            subTitle,
            coverUrl,
            videoUrl,
            viewCount,
            currentEventMessage,
            welcomeMessage,
            gameType,
            accUserCount
        )
    }
}
