/*
 * Describes one topic tab listing products, with the same nine fields as the other topic product
 * entries: tab sequence, name, description, background type, image URL, optional video URL and
 * products. Every field takes part in equals and hashCode.
 */
package app.model7

import app.topic.TopicEntry
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

class TopicEntryRankedProducts(
    val id: String,
    val entryId: Long,
    val tabSeq: Long,
    val tabName: String,
    val tabDesc: String,
    val backgroundType: TopicBackgroundType,
    val imageUrl: String,
    val videoUrl: String?,
    val list: List<ProductEntry>
) : TopicEntry() {
    /**
     * Naming the companion starts TopicItemType's class initialization on the JVM if it has not
     * run yet; nothing is stored.
     */
    init {
        // Touches the item type companion when an entry is created.
        TopicItemType.Companion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only a TopicEntryRankedProducts passes; another TopicEntry
        // subclass with identical fields is never equal.
        if (other !is TopicEntryRankedProducts) return false

        if (id != other.id) return false
        if (entryId != other.entryId) return false
        if (tabSeq != other.tabSeq) return false
        if (tabName != other.tabName) return false
        if (tabDesc != other.tabDesc) return false
        if (backgroundType != other.backgroundType) return false
        if (imageUrl != other.imageUrl) return false
        // Kotlin's != on the nullable videoUrl handles null: null equals null and differs from any
        // string.
        if (videoUrl != other.videoUrl) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + entryId.hashCode()
        result = 31 * result + tabSeq.hashCode()
        result = 31 * result + tabName.hashCode()
        result = 31 * result + tabDesc.hashCode()
        result = 31 * result + backgroundType.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicEntryRankedProducts(id=$id, entryId=$entryId, tabSeq=$tabSeq, tabName=$tabName, tabDesc=$tabDesc, backgroundType=$backgroundType, imageUrl=$imageUrl, videoUrl=$videoUrl, list=$list)"
    }
}
