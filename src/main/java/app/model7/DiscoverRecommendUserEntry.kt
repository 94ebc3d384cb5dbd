/*
 * Models a page section that carries a list of recommended users, and reports itself as
 * DiscoverEntryType.RECOMMEND_USER through the overridden type property. Equality and hashing use
 * id, viewId, more and the list.
 */
package app.model7

class DiscoverRecommendUserEntry(
    val id: String,
    override val viewId: String,
    val more: Boolean,
    val list: MutableList<RecommendUserModel>
) : PageSection() {


    override val type: DiscoverEntryType
        get() = DiscoverEntryType.RECOMMEND_USER

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DiscoverRecommendUserEntry)
            return false

        if (id != other.id)
            return false

        if (viewId != other.viewId)
            return false

        if (more != other.more)
            return false

        // List equality compares elements in order, so the same users in a different order make
        // two entries unequal. Because the list is mutable, adding or removing users changes both
        // equals and hashCode.
        if (list != other.list)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + more.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String =
        "DiscoverEntryRecommendUser(id=$id, viewId=$viewId, more=$more, list=$list)"
}
