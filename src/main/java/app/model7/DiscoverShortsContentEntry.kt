/*
 * Models a page section for a single shorts item, made of an image plus a scheme string and tagged
 * as DiscoverEntryType.SHORTS_CONTENT. All four constructor fields take part in equals and
 * hashCode, compared in declaration order.
 */
package app.model7

class DiscoverShortsContentEntry(
    val id: String,
    override val viewId: String,
    val imageUrl: String,
    val scheme: String
) : PageSection() {


    override val type: DiscoverEntryType
        get() = DiscoverEntryType.SHORTS_CONTENT

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DiscoverShortsContentEntry)
            return false

        if (id != other.id)
            return false

        if (viewId != other.viewId)
            return false

        if (imageUrl != other.imageUrl)
            return false

        if (scheme != other.scheme)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + scheme.hashCode()
        return result
    }

    /**
     * The printed label, DiscoverEntryShortsContent, differs from the class name, so logs show
     * that label rather than DiscoverShortsContentEntry.
     */
    override fun toString(): String =
        "DiscoverEntryShortsContent(id=$id, viewId=$viewId, imageUrl=$imageUrl, scheme=$scheme)"
}
