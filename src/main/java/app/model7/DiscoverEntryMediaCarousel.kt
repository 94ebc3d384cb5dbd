/*
 * Holds a titled discover page section of MediaTabEntry items marked as a carousel. It compares
 * and hashes by all five constructor values in declaration order.
 */
package app.model7

class DiscoverEntryMediaCarousel(
    val id: String,
    override val viewId: String,
    val viewTitle: String,
    val mediaComponentSeq: Long,
    val list: List<MediaTabEntry>
) : PageSection() {
    /**
     * This is constant per class, so it is not compared or hashed. A grid section built from the
     * same values still differs, because equals rejects the other class at its type check.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.MEDIA_CAROUSEL


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryMediaCarousel) return false
        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (viewTitle != other.viewTitle) return false
        if (mediaComponentSeq != other.mediaComponentSeq) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTitle.hashCode()
        // Long hashes fold the high 32 bits into the low 32, so sequence values that differ only
        // in their high bits can hash differently or alike.
        result = 31 * result + mediaComponentSeq.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverEntryMediaCarousel(id=$id, viewId=$viewId, viewTitle=$viewTitle, mediaComponentSeq=$mediaComponentSeq, list=$list)"
    }

}
