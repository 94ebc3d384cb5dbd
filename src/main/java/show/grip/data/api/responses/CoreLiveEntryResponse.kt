/*
 * Holds one live entry as received from the API and turns it, with its nested content and user,
 * into a flat CoreLiveEntryEntity for storage. Every constructor property has a default, so a
 * caller may pass any subset of them, and @JvmOverloads also exposes those defaults to Java as
 * overloads. Equality, hashing and the string form are written out by hand over the same seven
 * properties.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import co.dalleno.common.type.GameType
import show.grip.data.database.entities.CoreLiveEntryEntity
import show.grip.domain.model.ContentType

@Keep
public data class CoreLiveEntryResponse @JvmOverloads constructor(
    public val viewTitle: String? = null,
    public val subTitle: String = "",
    public val currentEventMessage: String = "",
    public val welcomeMessage: String = "",
    public val gameType: String = "",
    public val accUserCount: Long = 0L,
    public val content: CoreLiveContentResponse = CoreLiveContentResponse(),
) {
    /**
     * The caller supplies entryId, since it is not part of the response. The content id, type,
     * cover, video and view count, and the user name and id, are copied up from the nested content
     * and its user. The gameType string code is converted through GameType.fromCode.
     */
    public fun toEntity(entryId: Long): CoreLiveEntryEntity =
        CoreLiveEntryEntity(
            entryId = entryId,
            contentId = content.contentId,
            contentType = content.contentType,
            userName = content.user.userName,
            userId = content.user.userId,
            viewTitle = viewTitle,
            subTitle = subTitle,
            currentEventMessage = currentEventMessage,
            welcomeMessage = welcomeMessage,
            coverUrl = content.coverUrl,
            videoUrl = content.videoUrl,
            viewCount = content.viewCount,
            gameType = GameType.fromCode(gameType),
            accUserCount = accUserCount,
        )

    /**
     * Compares the same seven properties that hashCode mixes, so equal instances hash alike. The
     * nested content is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreLiveEntryResponse) return false

        if (viewTitle != other.viewTitle) return false
        if (subTitle != other.subTitle) return false
        if (currentEventMessage != other.currentEventMessage) return false
        if (welcomeMessage != other.welcomeMessage) return false
        if (gameType != other.gameType) return false
        if (accUserCount != other.accUserCount) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // A null viewTitle contributes 0. Each later field is folded in as 31 times the running
        // result plus that field's hash, so the field order affects the value.
        var result = viewTitle?.hashCode() ?: 0
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + currentEventMessage.hashCode()
        result = 31 * result + welcomeMessage.hashCode()
        result = 31 * result + gameType.hashCode()
        result = 31 * result + accUserCount.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    /**
     * Lists the seven properties in declaration order, with the nested content printed through its
     * own toString.
     */
    override fun toString(): String =
        "CoreLiveEntryResponse(" +
            "viewTitle=$viewTitle, " +
            "subTitle=$subTitle, " +
            "currentEventMessage=$currentEventMessage, " +
            "welcomeMessage=$welcomeMessage, " +
            "gameType=$gameType, " +
            "accUserCount=$accUserCount, " +
            "content=$content)"
}
