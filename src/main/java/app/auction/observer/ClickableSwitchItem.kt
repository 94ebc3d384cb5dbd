/*
 * Adapts an enabled flag, an id and a click callback into a list binding model. Its one inner
 * content object takes clickability from the flag, uses the id as text for its label, and hands
 * the id back to the callback on click.
 */
package app.auction.observer

import app.extension.str
import app.ui.contract.ClickableItem
import adapter.BindingModelListAdapter

class ClickableSwitchItem(enabled: Boolean, itemId: Long, onClick: (Long) -> Unit) : BindingModelListAdapter.BindingModel<ClickableSwitchItem.SwitchItemContent> {

    val enabled = enabled
    val itemId = itemId
    val onClick = onClick
    /**
     * A new Any per instance, so two items never share a stable id, even with equal itemId.
     */
    override val stableId = Any()

    private val contentItem: SwitchItemContent = SwitchItemContent()

    override fun getModel(): SwitchItemContent = contentItem

    inner class SwitchItemContent : ClickableItem {

        override fun isClickable() = enabled
        override fun getClickLabel() = itemId.str

        override fun onClick() = onClick.invoke(itemId)
    }
}
