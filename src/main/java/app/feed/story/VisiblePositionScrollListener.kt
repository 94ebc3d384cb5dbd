package app.feed.story

import androidx.recyclerview.widget.RecyclerView
import app.recycler.scroll.VisibleRangeScrollListener
import app.ui.binding2.ProductDetailBinding

/**
 * Tracks the last visible image position while the story image list scrolls.
 * */
internal class VisiblePositionScrollListener constructor(
    private val binding: ProductDetailBinding,
    private val onCurrentVisiblePosition: (Int) -> Unit
) : VisibleRangeScrollListener(0) {

    /**
     * The first index is ignored here.
     */
    override fun onVisibleRangeChanged(recyclerView: RecyclerView, first: Int, last: Int) {
        // Only the last visible index is forwarded; posting to the name view defers the callback
        // until after the current scroll pass.
        binding.name.post(VisibleRangeRunnable(last, recyclerView, this))
    }
}
