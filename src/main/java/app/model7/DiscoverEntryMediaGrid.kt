/*
 * Holds a titled discover page section of MediaTabEntry items marked as a grid. It takes the same
 * values as the carousel section but is a separate class, so the two never compare equal.
 */
package app.model7

class DiscoverEntryMediaGrid(
    val id: String,
    override val viewId: String,
    val viewTitle: String,
    val mediaComponentSeq: Long,
    val list: List<MediaTabEntry>
) : PageSection() {
    override val type: DiscoverEntryType = DiscoverEntryType.MEDIA_GRID


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryMediaGrid) return false
        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (viewTitle != other.viewTitle) return false
        if (mediaComponentSeq != other.mediaComponentSeq) return false
        // List equality checks element by element in order, so reordering the entries breaks
        // equality.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTitle.hashCode()
        result = 31 * result + mediaComponentSeq.hashCode()
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // swapping two fields' values changes the result.
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverEntryMediaGrid(id=$id, viewId=$viewId, viewTitle=$viewTitle, mediaComponentSeq=$mediaComponentSeq, list=$list)"
    }

}
