/*
 * Holds one menu section of a discover page as two lists of menu entries, with its kind fixed to
 * MENU_LIST. Two sections are equal when id, viewId and both lists match, and hashCode mixes the
 * same four fields, so equal sections hash alike.
 */
package app.model7

class DiscoverEntryMenuList(
    val id: String,
    override val viewId: String,
    val topEntries: List<MenuEntry>,
    val bottomEntries: List<MenuEntry>
) : PageSection() {
    override val type: DiscoverEntryType = DiscoverEntryType.MENU_LIST

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only DiscoverEntryMenuList itself.
        if (other !is DiscoverEntryMenuList) return false

        if (id != other.id) return false
        if (viewId != other.viewId) return false
        if (topEntries != other.topEntries) return false
        if (bottomEntries != other.bottomEntries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + topEntries.hashCode()
        result = 31 * result + bottomEntries.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoverEntryMenuList(id=$id, viewId=$viewId, topEntries=$topEntries, bottomEntries=$bottomEntries)"
    }
}
