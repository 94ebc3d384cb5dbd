/*
 * Models a page section that shows a line of text with a tooltip title, a tooltip description and
 * a live flag, and reports DiscoverEntryType.TEXT_WITH_TIP. equals and hashCode cover all six
 * constructor fields, so any change in wording of the text or tooltip yields a different entry.
 */
package app.model7

class DiscoverTextWithTipEntry(
    val id: String,
    override val viewId: String,
    val text: String,
    val toolTipTitle: String,
    val tooltipDesc: String,
    val live: Boolean
) : PageSection() {


    override val type: DiscoverEntryType
        get() = DiscoverEntryType.TEXT_WITH_TIP

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DiscoverTextWithTipEntry)
            return false

        if (id != other.id)
            return false

        if (viewId != other.viewId)
            return false

        if (text != other.text)
            return false

        if (toolTipTitle != other.toolTipTitle)
            return false

        if (tooltipDesc != other.tooltipDesc)
            return false

        if (live != other.live)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + viewId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + toolTipTitle.hashCode()
        result = 31 * result + tooltipDesc.hashCode()
        result = 31 * result + live.hashCode()
        return result
    }

    /**
     * The string is labelled DiscoverEntryTextWithTip rather than with the class name. Its field
     * names match the properties, including the differing capitalisation of toolTipTitle and
     * tooltipDesc.
     */
    override fun toString(): String =
        "DiscoverEntryTextWithTip(id=$id, viewId=$viewId, text=$text, toolTipTitle=$toolTipTitle, tooltipDesc=$tooltipDesc, live=$live)"
}
