/*
 * Holds one discover page section of CoreLiveEntry items under a fixed section type. Two sections
 * built from the same id, viewId and list compare and hash alike.
 */
package app.model7

class DiscoverEntryCoreLives(
    val id: String,
    override val viewId: String,
    val list: List<CoreLiveEntry>
) : PageSection() {
    /**
     * This is the same for every instance and is left out of equals, hashCode and toString.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.HOME_CORE_BROADCASTS


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryCoreLives) return false
        if (id != other.id) return false
        if (viewId != other.viewId) return false
        // List equality checks element by element in order, so the same entries in another order
        // make the sections unequal.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverEntryCoreLives(id=$id, viewId=$viewId, list=$list)"
    }

}
