/*
 * Holds one topic tab that shows BannerEntry items over a background, with a name, description,
 * background type, image url and optional video url. equals and hashCode cover all nine
 * constructor values in declaration order. Each construction also references the TopicItemType
 * companion. It takes the same values as TopicEntryEditedProducts apart from the list element
 * type, and the two never compare equal.
 */
package app.model7

import app.topic.TopicEntry
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType

class TopicEntryBanners(
    val id: String,
    val entryId: Long,
    val tabSeq: Long,
    val tabName: String,
    val tabDesc: String,
    val backgroundType: TopicBackgroundType,
    val imageUrl: String,
    val videoUrl: String?,
    val list: List<BannerEntry>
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
        if (other !is TopicEntryBanners) return false
        if (id != other.id) return false
        if (entryId != other.entryId) return false
        if (tabSeq != other.tabSeq) return false
        if (tabName != other.tabName) return false
        if (tabDesc != other.tabDesc) return false
        if (backgroundType != other.backgroundType) return false
        if (imageUrl != other.imageUrl) return false
        // videoUrl is the only optional value, and null equals only null.
        if (videoUrl != other.videoUrl) return false
        // The banners must match in the same order for the entries to be equal.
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
        // A null videoUrl adds 0 in place of a hash.
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopicEntryBanners(id=$id, entryId=$entryId, tabSeq=$tabSeq, tabName=$tabName, tabDesc=$tabDesc, backgroundType=$backgroundType, imageUrl=$imageUrl, videoUrl=$videoUrl, list=$list)"
    }

}
