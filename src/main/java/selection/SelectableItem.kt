package selection

import app.model4.BooleanStringState

/** A list item that shows a text and whether it is the selected one; a chip binding reads it as key and enabled state. */
interface SelectableItem : BooleanStringState {
    val isSelected: Boolean
    val text: String?

    override fun getKey(): String? = text

    override fun isEnabled(): Boolean = isSelected
}
