/*
 * Models a titled story-component section holding a mutable list of WelveNorEntry items, and
 * identifies it as DiscoverEntryType.STORY_COMPONENT. equals checks id, viewId, viewTitle, more,
 * storyComponentSeq, scheme and list one by one, returning false at the first mismatch. hashCode
 * folds the same seven values in the same order.
 */
package app.model7

import show.grip.domain.model.WelveNorEntry

class DiscoverStoryComponentEntry(
    val id: String,
    override val viewId: String,
    val viewTitle: String,
    val more: Boolean,
    val storyComponentSeq: Long,
    val scheme: String,
    val list: MutableList<WelveNorEntry>
) : PageSection() {


    override val type: DiscoverEntryType
        get() = DiscoverEntryType.STORY_COMPONENT

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DiscoverStoryComponentEntry)
            return false

        if (id != other.id)
            return false

        if (viewId != other.viewId)
            return false

        if (viewTitle != other.viewTitle)
            return false

        if (more != other.more)
            return false

        if (storyComponentSeq != other.storyComponentSeq)
            return false

        if (scheme != other.scheme)
            return false

        // The list is compared element by element in order, using WelveNorEntry's own equals. The
        // section's equality is therefore only as strict as that type's equality.
        if (list != other.list)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + viewTitle.hashCode()
        result = 31 * result + more.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so sequence numbers that differ only above
        // bit 31 still change the hash.
        result = 31 * result + storyComponentSeq.hashCode()
        result = 31 * result + scheme.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }


    override fun toString(): String =
        "DiscoverEntryStoryComponent(id=$id, viewId=$viewId, viewTitle=$viewTitle, more=$more, storyComponentSeq=$storyComponentSeq, scheme=$scheme, list=$list)"
}
