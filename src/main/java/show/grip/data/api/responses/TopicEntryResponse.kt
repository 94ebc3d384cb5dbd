/*
 * Sealed base for topic entries, where each subclass fixes the item type that identifies it. Tab
 * sequence, name, description, background type, image URL and optional video URL are shared
 * fields.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

@Keep
sealed class TopicEntryResponse(
    val itemType: TopicItemType,
    val tabSeq: Long,
    val tabName: String,
    val tabDesc: String,
    val backgroundType: TopicBackgroundType,
    val imageUrl: String,
    val videoUrl: String?
) {
    /**
     * Every subclass shown calls this constructor. It sets tab sequence 0, empty strings,
     * background NONE and no video.
     */
    constructor(itemType: TopicItemType) : this(itemType, 0L, "", "", TopicBackgroundType.NONE, "", null)
}
