package recyclerbinding

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductCategoryBindingImpl
import app.listeners.ReceiverAdapter5

class VerticalScrollListener (
    owner: ReceiverAdapter5
): RecyclerView.OnScrollListener() {

    private val owner: PositionCallback = owner

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The total vertical offset is taken from the list, not from dy, so it stays correct after
        // jumps.
        val offset = recyclerView.computeVerticalScrollOffset()

        // The owner must wrap ProductCategoryBindingImpl; the update is skipped when it has no
        // screen state bound.
        val list = ((owner as ReceiverAdapter5).callback as ProductCategoryBindingImpl).uiState ?: return

        list.scrollState.accept(offset)
    }
}
