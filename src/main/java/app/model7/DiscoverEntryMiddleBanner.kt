/*
 * Holds a banner section of a discover page as one list of banner entries, tagged MIDDLE_BANNER.
 */
package app.model7

class DiscoverEntryMiddleBanner(
    val id: String,
    override val viewId: String,
    val list: List<BannerEntry>
) : PageSection() {
    /**
     * equals and hashCode leave this out because every instance carries the same value, so it
     * could not tell two sections apart.
     */
    override val type: DiscoverEntryType = DiscoverEntryType.MIDDLE_BANNER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryMiddleBanner) return false

        if (id != other.id) return false
        if (viewId != other.viewId) return false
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
        return "DiscoverEntryMiddleBanner(id=$id, viewId=$viewId, list=$list)"
    }
}
