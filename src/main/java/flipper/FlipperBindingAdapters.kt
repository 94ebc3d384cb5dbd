package flipper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

/**
 * Base of the flippers (image, text, notice board): a ViewFlipper over the few child views its
 * subclass adds, showing a list of items one at a time. Before each flip the child about to be shown
 * is handed back (onViewRecycled) and bound to the next item (bindView); onItemChanged tells which
 * item is now shown.
 */
abstract class FlipperBindingAdapters<T>(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    private var items: List<T> = emptyList()
    private var itemIndex: Int = 0

    abstract fun bindView(view: View, item: T)

    open fun onViewRecycled(index: Int, view: View) {
    }

    open fun onItemChanged(index: Int, view: View) {
    }

    /**
     * Shows the first item in the current child; flipping starts when asked and there is more than
     * one item.
     */
    fun setItems(items: List<T>, autoStart: Boolean = true) {
        stopFlipping()
        this.items = items
        itemIndex = 0
        val view = currentView ?: return
        if (items.isEmpty()) return
        onViewRecycled(displayedChild, view)
        bindView(view, items[0])
        onItemChanged(0, view)
        if (autoStart && items.size > 1) {
            startFlipping()
        }
    }

    override fun showNext() {
        if (items.size < 2 || childCount == 0) return
        val next = (itemIndex + 1) % items.size
        val child = (displayedChild + 1) % childCount
        val view = getChildAt(child)
        onViewRecycled(child, view)
        bindView(view, items[next])
        itemIndex = next
        super.showNext()
        onItemChanged(next, view)
    }
}
