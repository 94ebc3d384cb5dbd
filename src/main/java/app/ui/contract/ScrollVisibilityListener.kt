/*
 * Keeps exactly one of two header views selected on scroll: the title while the first visible
 * position is below 2, the subtitle otherwise.
 */
package app.ui.contract

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseListBinding

class ScrollVisibilityListener(
    val binding: BaseListBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // A list with no visible item reports -1, which keeps the title selected.
            binding.titleView.isSelected = (firstVisibleItemPosition < 2)
            binding.subtitleView.isSelected = !binding.titleView.isSelected
        }
    }
}
