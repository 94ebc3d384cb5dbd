/*
 * Holds one category chip's binding and keeps the adapter's click callback beside it.
 */
package feed.recommend

import androidx.recyclerview.widget.RecyclerView
import app.binding8.ProductLottieBinding
import co.dalleno.feed.ui.recommend.fragment.FilterSelectionHandler

class RecommendViewHolder(val binding: ProductLottieBinding, onItemClicked: FilterSelectionHandler) :
    RecyclerView.ViewHolder(binding.root) {
    val onItemClicked: (String, Long, Int, Int) -> Unit = onItemClicked
}
