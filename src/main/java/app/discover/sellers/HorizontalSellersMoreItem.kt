/*
 * Trailing "more" cell of the sellers row; its bound model is an OnClickDelegate created from the
 * item itself.
 */
package app.discover.sellers

import adapter.BindingModelListAdapter.BindingModel

class HorizontalSellersMoreItem(
    val onClick: () -> Unit,
) : BindingModel<Any> {

    /**
     * Every more item shares this key, so the distinctBy in HorizontalSellersCard keeps at most
     * one.
     */
    override val stableId: Any
        get() = "more"
    override fun getModel(): Any = moreState
    val moreState = OnClickDelegate(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalSellersMoreItem) return false

        // The click lambda is compared by reference, so two items are equal only when they wrap
        // the same instance.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        return onClick.hashCode()
    }

    override fun toString(): String {
        return "HorizontalSellersItemMoreViewModel(onClick=$onClick)"
    }
}
