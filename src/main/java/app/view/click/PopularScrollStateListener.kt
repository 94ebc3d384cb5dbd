/*
 * When the list reaches its end, runs the base class handling first and then calls onCancel on the
 * controller's viewModel.
 */
package app.view.click

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.ScrollToBottomListener

class PopularScrollStateListener(
    val host: PopularContentListController
) : ScrollToBottomListener() {
    override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
        super.onReachedEnd(recyclerView, position)
        host.viewModel.onCancel()
    }
}
