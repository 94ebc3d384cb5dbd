/*
 * On every scroll, publishes the on-screen y coordinate of the view at a fixed adapter position to
 * the owning binding's UI state.
 */
package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCategoryBindingImpl
import app.listeners.OwnerBinderL

class ItemPositionScrollListener(
    private val position: Int,
    offsetCallback: OwnerBinderL?
) : RecyclerView.OnScrollListener() {

    private val offsetCallback: OffsetCallback? = offsetCallback

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Nothing is published while that position has no bound view holder.
        val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: return
        val listPosition = IntArray(2)
        view.getLocationOnScreen(listPosition)

        // The callback must be an OwnerBinderL whose owner is a ProductCategoryBindingImpl. A null
        // callback or a null uiState skips publishing.
        val list = offsetCallback?.let { ((it as OwnerBinderL).owner as ProductCategoryBindingImpl).uiState }
        if (list != null) {
            // The item's on-screen y coordinate is published as the header bottom.
            list.headerBottom.accept(listPosition[1])
        }
    }
}
