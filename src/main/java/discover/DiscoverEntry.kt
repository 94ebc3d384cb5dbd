/*
 * Wraps one discover entry as a list binding model. The entry's id serves as the stable id, and
 * the bound model is a text item built once at construction.
 */
package discover

import adapter.BindingModelListAdapter
import app.model7.DiscoverTextWithTipEntry

class DiscoverEntry(
    discoverEntryTextWithTip: DiscoverTextWithTipEntry,
    onInfoIconClick: (DiscoverTextWithTipEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val id = discoverEntryTextWithTip.id

    val entry = DiscoverEntryText(
        discoverEntryTextWithTip = discoverEntryTextWithTip,
        onInfoIconClick = onInfoIconClick
    )

    override val stableId: Any get() = id

    override fun getModel(): Any = entry
}
