/*
 * Holds a nearby-content section of a discover page, made of a map image URL and a scheme string
 * and tagged NEARBY_CONTENT. Two sections compare by value over all four constructor fields.
 */
package app.model7

class DiscoverEntryNearbyContent(
    val id: String,
    override val viewId: String,
    val mapImageUrl: String,
    val scheme: String,
) : PageSection() {
    override val type: DiscoverEntryType = DiscoverEntryType.NEARBY_CONTENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverEntryNearbyContent) return false

        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (mapImageUrl != other.mapImageUrl) return false
        if (scheme != other.scheme) return false

        return true
    }

    /**
     * Each step multiplies the running Int by 31 and adds the next field's hash; overflow wraps
     * silently, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + mapImageUrl.hashCode()
        result = 31 * result + scheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverEntryNearbyContent(id=$id, viewId=$viewId, mapImageUrl=$mapImageUrl, scheme=$scheme)"
    }
}
