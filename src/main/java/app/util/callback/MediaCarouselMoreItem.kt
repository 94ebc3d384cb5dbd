/*
 * Binding model for the carousel's trailing more entry, wrapping the click callback in a
 * CallbackRunner.
 */
package app.util.callback

import adapter.BindingModelListAdapter.BindingModel as ModelGettable

class MediaCarouselMoreItem(val onMoreClicked: () -> Unit) : ActionHolder(onMoreClicked), ModelGettable<CallbackRunner> {
    override fun getModel() = model

    private val model = CallbackRunner(this)
    /**
     * The id is constant, so every instance counts as the same list entry; equality and hash then
     * rest only on the callback instance.
     */
    override val stableId = "MediaMoreItem"

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is MediaCarouselMoreItem) return false

        if(onMoreClicked != other.onMoreClicked) return false
        return true
    }

    override fun hashCode(): Int {
        return onMoreClicked.hashCode()
    }

    override fun toString(): String {
        return "MediaCarouselMoreItemViewModel(onMoreClicked=$onMoreClicked)"
    }
}
