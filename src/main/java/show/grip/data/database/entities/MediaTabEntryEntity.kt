/*
 * Holds one tab of a media entry, tagged with its entry id, with its paging cursor, more flag,
 * scheme and ranking flag.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import show.grip.data.api.responses.discover.carousel.MediaTabResponse

@Keep
data class MediaTabEntryEntity(
    val entryId: Long,
    val tabSeq: Long,
    val tabName: String,
    val cursor: Long,
    val more: Boolean,
    val scheme: String,
    val isRanking: Boolean
) {

    // No closing parenthesis is appended
    override fun toString(): String {
        return "MediaTabEntryEntity(entryId=$entryId, tabSeq=$tabSeq, tabName=$tabName" +
            ", cursor=$cursor, more=$more, scheme=$scheme, isRanking=$isRanking" + ""
    }

    companion object {
        /**
         * Copies the response fields in order, taking isRanking from ranking, while entryId comes
         * from the caller.
         */
        fun from(entryId: Long, response: MediaTabResponse): MediaTabEntryEntity {
            return MediaTabEntryEntity(entryId, response.tabSeq, response.tabName, response.cursor, response.more, response.scheme, response.ranking)
        }

    }
}
