/*
 * Pairs text with the action to run on a click; equality, hashing and printing all use both
 * values.
 */
package datepicker.listener

public class ClickableTextItem(public val text: CharSequence, public val clickListener: () -> Unit) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableTextItem) return false
        if (text != other.text) return false
        // Listeners compare by their own equals, so items with equal text but different listener
        // objects are unequal.
        if (clickListener != other.clickListener) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + clickListener.hashCode()
        return result
    }

    public override fun toString(): String =
        "Item(text=${text}, clickListener=${clickListener})"
}
