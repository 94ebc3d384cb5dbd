/*
 * Holds one topic tab that shows ProductEntry items over a background, with the same tab values as
 * the banner tab. Equality and hashing cover all nine constructor values in declaration order.
 * Each construction also references the TopicItemType companion. Because equals checks the class
 * first, this tab never equals a banner tab, even when every shared value matches.
 */
package app.model7

import app.topic.TopicEntry
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

class TopicEntryEditedProducts(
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
     * Runs on every construction after the constructor properties are set. The expression's value
     * is discarded and no field is assigned.
     */
    init {
        // Only touches the companion, which loads TopicItemType
        TopicItemType.Companion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicEntryEditedProducts) return false
        if (id != other.id) return false
        if (entryId != other.entryId) return false
        if (tabSeq != other.tabSeq) return false
        if (tabName != other.tabName) return false
        if (tabDesc != other.tabDesc) return false
        if (backgroundType != other.backgroundType) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        // Product entries are compared one by one in order, so the same products in another order
        // make the tabs unequal.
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
        // A null videoUrl adds 0 in place of a hash, so only the other eight values tell such tabs
        // apart in hashing.
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        // The list hash depends on element order and on each ProductEntry's own hashCode.
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicEntryEditedProducts(id=$id, entryId=$entryId, tabSeq=$tabSeq, tabName=$tabName, tabDesc=$tabDesc, backgroundType=$backgroundType, imageUrl=$imageUrl, videoUrl=$videoUrl, list=$list)"
    }


}
