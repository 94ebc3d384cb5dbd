/*
 * Whenever the visible range changes, passes the last visible position to the controller's
 * viewModel via setProgress; the first visible position is not used.
 */
package app.view.click

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleRangeScrollListener

class PopularScrollListener(val host: PopularContentListController) :
    VisibleRangeScrollListener(0) {
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int) {
        host.viewModel.setProgress(lastVisibleItem)
    }
}
